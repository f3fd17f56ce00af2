/*
 * Keeps a GlueList of Player entities under an optional name, which stays null for constructors
 * that take none.
 */
package ms.uk.eclipse.core.utils;

import java.util.Collection;

import land.strafe.api.collection.GlueList;

import ms.uk.eclipse.core.entity.Player;

public class PlayerList extends GlueList<Player> {
	
	String name;

	private static final long serialVersionUID = 1L;

	public PlayerList(String name) {
		this.name = name;
	}

	public PlayerList() {}

	public PlayerList(int initialCapacity, String name) {
		super(initialCapacity);
		this.name = name;
	}

	public PlayerList(Collection<? extends Player> c, String name) {
		super(c);
		this.name = name;
	}

	public PlayerList(Collection<? extends Player> c) {
		super(c);
	}

	public String getName() {
		return name;
	}

	/**
	 * Takes Player, so it overloads rather than overrides contains(Object); it scans linearly with
	 * equals and returns false on null.
	 */
	public boolean contains(Player p) {
		if (p == null) return false;
		for(Player pl : this) {
			if(p.equals(pl)) return true;
		}
		return false;
	}

}
