/*
 * Tracks which online players have messages hidden, and reads and writes player ranks in a SQL
 * table through SQLManager, with each call preparing, running and closing its own statement.
 * Writes go through setRank, which asks exists first and then either updates the row or falls
 * through to setEntry to insert one. getRank resolves the stored rank name through the RankManager
 * and falls back to its default rank for a missing row, an unknown name or a database failure.
 * getUUID turns a name into an undashed UUID string that callers can pass to the rank methods.
 */
package ms.uk.eclipse.core.managers;

import java.io.IOException;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedDeque;

import land.strafe.api.collection.GlueList;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.entity.Player;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.sql.SQLManager;
import ms.uk.eclipse.core.utils.PlayerList;

import org.apache.commons.io.IOUtils;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

/**
 * Keeps online players in memory and stores one rank per player UUID in the PlayerData table. Name
 * and UUID lookups check a single-entry cache before scanning the list, and are synchronized with
 * changes to both, as chat looks players up off the main thread.
 */
public class PlayerManager {
    
    /**
     * Joined into every SQL string rather than bound as a parameter, so it must stay a fixed table
     * name.
     */
    String table = "PlayerData";
    
    PlayerList playerList = new PlayerList();
    
    /**
     * Read once when this manager is built, so the plugin's RankManager must already be set up by
     * then.
     */
    final RankManager rankManager = CorePlugin.getInstance().getRankManager();
    
    /**
     * A deque accepts duplicates, and remove drops only the first match, so a player added twice
     * needs two removals.
     */
    ConcurrentLinkedDeque<org.bukkit.entity.Player> messagesHidden = new ConcurrentLinkedDeque<>();
    
    // Last player looked up, checked before scanning the list
    Player playerCache;
    
    /**
     * A failure here is only printed; the manager is still built, and later queries hit their own
     * catch branches.
     */
    public PlayerManager() {
        String stmt = "CREATE TABLE IF NOT EXISTS " + table + " (UUID VARCHAR(200), RANK VARCHAR(200))";
        try {
            AutoCloseable[] preparedStatement = SQLManager.prepare(stmt);
            SQLManager.execute(preparedStatement);
            SQLManager.close(preparedStatement);
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
    }
    
    public synchronized void add(Player player) {
        playerList.add(player);
    }
    
    public synchronized void remove(Player player) {
        // Clearing the cache first stops later lookups from returning a player who has left, even
        // after the list no longer holds them.
        if(playerCache != null && playerCache.equals(player)) {
            playerCache = null;
        }
        playerList.remove(player);
        messagesHidden.remove(player.bukkit());
    }
    
    /**
     * Hands out the live list itself, which callers then read outside this object's lock.
     */
    public GlueList<Player> getOnlinePlayers() {
        return playerList;
    }
    
    /**
     * For example, with "Steve" cached, a lookup of "steve" returns at once; a lookup of "Alex"
     * scans, replaces the cache on a hit, and on a miss returns null and keeps "Steve" cached.
     */
    public synchronized Player getPlayer(String name) {
        if(playerCache != null && playerCache.getName().equalsIgnoreCase(name)) {
            return playerCache;
        }
        for(int i = 0; i < playerList.size(); i++) {
            Player p = playerList.get(i);
            if(p.getName().equalsIgnoreCase(name)) {
                playerCache = p;
                return p;
            }
        }
        return null;
    }
    
    /**
     * Shares the cache with the name lookup, so a player just found by name is returned here
     * without a scan.
     */
    public synchronized Player getPlayer(UUID uuid) {
        if(playerCache != null && playerCache.getUUID().equals(uuid)) {
            return playerCache;
        }
        for(int i = 0; i < playerList.size(); i++) {
            Player p = playerList.get(i);
            if(p.getUUID().equals(uuid)) {
                playerCache = p;
                return p;
            }
        }
        return null;
    }
    
    /**
     * Delegates by the Bukkit player's unique id, so it takes the same lock and cache.
     */
    public Player getPlayer(org.bukkit.entity.Player pl) {
        return getPlayer(pl.getUniqueId());
    }
    
    public synchronized boolean contains(Player pl) {
        // Only a listed player becomes the cache.
        boolean contains = playerList.contains(pl);
        if(contains) {
            playerCache = pl;
        }
        return contains;
    }
    
    /**
     * Rows match on the exact string, so a row written under an undashed id from getUUID is not
     * found by the dashed form of the same UUID.
     */
    public void setRank(String uuid, Rank rank) {
        try {
            // exists gives false on a database error too, so setRank then tries an insert, which
            // prints its own failure.
            if(exists(uuid)) {
                String stmt = "UPDATE " + table + " SET RANK=? WHERE UUID=?";
                AutoCloseable[] statement = SQLManager.prepare(stmt);
                PreparedStatement s = (PreparedStatement) statement[0];
                s.setString(1, rank.getRankName());
                s.setString(2, uuid);
                SQLManager.execute(statement);
                SQLManager.close(statement);
                return;
            }
            setEntry(uuid, rank);
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
    }
    
    public boolean exists(String uuid) {
        try {
            String stmt = "SELECT * FROM " + table + " WHERE UUID=?";
            AutoCloseable[] statement = SQLManager.prepare(stmt);
            PreparedStatement s = (PreparedStatement) statement[0];
            s.setString(1, uuid);
            AutoCloseable[] results = SQLManager.executeQuery(s);
            ResultSet r = (ResultSet) results[0];
            // True when at least one row holds this UUID.
            boolean returnVal = r.next();
            SQLManager.close(statement);
            SQLManager.close(results);
            return returnVal;
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
            return false;
        }
    }
    
    // Set new entry 
    public void setEntry(String uuid, Rank rank) {
        try {
            String stmt = "INSERT INTO " + table + " (UUID, RANK) VALUES (?, ?)";
            AutoCloseable[] insert = SQLManager.prepare(stmt);
            PreparedStatement s = (PreparedStatement) insert[0];
            s.setString(1, uuid);
            s.setString(2, rank.getRankName());
            SQLManager.execute(insert);
            SQLManager.close(insert);
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
    }
    
    // Get UUID from name
    public String getUUID(String name) {
        // Asks the profile service that config.yml's profile-api names (the public Mojang profile
        // API by default) for the UUID. It returns the sentinel strings "invalid name" for an
        // empty response and "error" for I/O or parse failures, so callers must check for both.
        String url = CorePlugin.getInstance().getCoreConfig().getString("profile-api", "https://api.mojang.com/users/profiles/minecraft/") + name;
        try {
            String UUIDJson = IOUtils.toString(new URL(url));
            if (UUIDJson.isEmpty())
                return "invalid name";
            JSONObject UUIDObject = (JSONObject) JSONValue.parseWithException(UUIDJson);
            // Dashes are removed, so "ab-cd" becomes "abcd".
            return UUIDObject.get("id").toString().replace("-", "");
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a caught I/O or parse error.
        return "error";
    }
    
    // Get rank from database
    public Rank getRank(String uuid) {
        try {
            String stmt = "SELECT * FROM " + table + " WHERE UUID=?";
            AutoCloseable[] statement = SQLManager.prepare(stmt);
            PreparedStatement s = (PreparedStatement) statement[0];
            s.setString(1, uuid);
            AutoCloseable[] results = SQLManager.executeQuery(s);
            ResultSet r = (ResultSet) results[0];
            // Set up front, so a UUID with no row gets the default rank.
            Rank returnVal = rankManager.getDefaultRank();
            if(r.next()) {
                // A stored name that no longer matches any rank, ignoring case, gives null and so
                // the default.
                Rank rank = rankManager.getRankByName(r.getString("RANK"));
                returnVal = rank == null ? rankManager.getDefaultRank() : rank;
            }
            SQLManager.close(statement);
            SQLManager.close(results);
            return returnVal;
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
            return rankManager.getDefaultRank();
        }
    }
    
    /**
     * Not synchronized; this relies on the deque being safe for concurrent use.
     */
    public void addMessageDisabled(Player p) {
        messagesHidden.add(p.bukkit());
    }
    
    public void removeMessageDisabled(Player p) {
        messagesHidden.remove(p.bukkit());
    }
    
    /**
     * Returns the live deque, so changes made through it affect this manager.
     */
    public ConcurrentLinkedDeque<org.bukkit.entity.Player> getMessageDisabled() {
        return messagesHidden;
    }
    
}
