/*
 * Holds a named rank's permission list, chat prefix, power and colour. Each setter and
 * addPermission changes the field, then passes this rank to the rank manager's update, fetched
 * from CorePlugin at that moment. getPermissions returns the live list, so adding to it directly
 * skips that update.
 */
package ms.uk.eclipse.core.rank;

import java.util.Arrays;

import land.strafe.api.collection.GlueList;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.managers.RankManager;
import ms.uk.eclipse.core.utils.message.CC;

public class Rank {

	public Rank(String rankName) {
		this.rankName = rankName;
	}

	/**
	 * Every new rank starts with the single member permission; addPermission appends and keeps
	 * duplicates.
	 */
	GlueList<String> permissions = new GlueList<String>(Arrays.asList("core.permission.member"));
	String rankName;
	public String prefix = "";
	public int power = 1000;
	public String color = CC.GREEN;
	
	/**
	 * Looked up at each change: the ranks that RankManager builds exist before CorePlugin holds it.
	 */
	RankManager rankManager() {
		return CorePlugin.getInstance().getRankManager();
	}

	public String getRankName() {
		return rankName;
	}

	public GlueList<String> getPermissions() {
		return permissions;
	}

	public String getPrefix() {
		return prefix;
	}

	public int getPower() {
		return power;
	}

	public String getColor() {
		return color;
	}

	public void addPermission(String ... perms) {
		permissions.addAll(Arrays.asList(perms));
		// Runs after addAll, so update sees the rank with the new permissions.
		rankManager().update(this);
	}

	public void setPrefix(String s) {
		prefix = s;
		rankManager().update(this);
	}

	public void setPower(int i) {
		power = i;
		rankManager().update(this);
	}

	public void setColor(String s) {
		color = s;
		rankManager().update(this);
	}

}
