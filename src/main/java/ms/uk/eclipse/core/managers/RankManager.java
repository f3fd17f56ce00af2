package ms.uk.eclipse.core.managers;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import land.strafe.api.collection.GlueList;

import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.sql.SQLManager;

/**
 * Holds every known rank in memory with the default rank first, and mirrors each rank's prefix,
 * power, colour and permissions in the Ranks table, keyed by rank name.
 */
public class RankManager {
    
    String table = "Ranks";
    
    GlueList<Rank> list = new GlueList<>();
    
    /**
     * The name "Default" is also hard-coded in getRanksFromDB, and the two must stay equal or the
     * default rank is loaded twice.
     */
    Rank defaultRank =  new Rank("Default"); // Change this if you ever change the default rank name
    
    // Last rank looked up, checked before scanning the list
    Rank rankCache;
    
    public RankManager() {
        // The default rank is added before the database load so it always sits at index 0 and is
        // present even when the database is unreachable.
        list.add(defaultRank);
        
        String stmt = "CREATE TABLE IF NOT EXISTS " + table + " (RANK VARCHAR(200),"
                + "PREFIX VARCHAR(200),POWER INT NOT NULL, COLOR VARCHAR(200))";
        try {
            AutoCloseable[] preparedStatement = SQLManager.prepare(stmt);
            SQLManager.execute(preparedStatement);
            SQLManager.close(preparedStatement);
            // Permissions are stored comma-separated, in a column that older tables lack.
            AutoCloseable[] alter = SQLManager.prepare("ALTER TABLE " + table + " ADD COLUMN IF NOT EXISTS PERMISSIONS TEXT");
            SQLManager.execute(alter);
            SQLManager.close(alter);
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
        
        // Runs after the table creation so the SELECT has a table to read on first start.
        getRanksFromDB();
    }
    
    public void registerRank(Rank rank) {
        // The in-memory list is updated whatever the database outcome, and duplicate registrations
        // are not checked.
        list.add(rank);
        update(rank);
    }
    
    public void remove(Rank rank) {
        // Rows are removed by name, so any stored rank with the same name is deleted.
        list.remove(rank);
        if(rank == rankCache) {
            rankCache = null;
        }
        removeFromDB(rank);
    }
    
    public GlueList<String> getRanksAsNames() {
        GlueList<String> namesList = new GlueList<>();
        for(Rank rank : list) {
            namesList.add(rank.getRankName());
        }
        return namesList;
    }
    
    public boolean contains(Rank rank) {
        // Ranks are the same rank when their names are, ignoring case: the name lookup decides,
        // and keeps the listed match as the cache.
        return getRankByName(rank.getRankName()) != null;
    }
    
    public GlueList<Rank> getRanks() {
        return list;
    }
    
    // Gives null when no rank has the given name
    public Rank getRankByName(String name) {
        // Matching ignores case.
        if(rankCache != null && rankCache.getRankName().equalsIgnoreCase(name)) {
            return rankCache;
        }
        for(Rank current : list) {
            if(current.getRankName().equalsIgnoreCase(name)) {
                rankCache = current;
                return current;
            }
        }
        return null;
    }
    
    public void update(Rank rank) {
        String prefix = rank.getPrefix();
        int power = rank.getPower();
        String color = rank.getColor();
        try {
            // Upsert keyed by rank name: UPDATE when a row exists, INSERT otherwise. exists()
            // reports a database error as false, so an insert is then attempted.
            if(exists(rank)) {
                String stmt = "UPDATE " + table + " SET PREFIX=?, POWER=?, COLOR=?, PERMISSIONS=? WHERE RANK=?";
                AutoCloseable[] statement = SQLManager.prepare(stmt);
                PreparedStatement s = (PreparedStatement) statement[0];
                s.setString(1, prefix);
                s.setInt(2, power);
                s.setString(3, color);
                s.setString(4, String.join(",", rank.getPermissions()));
                s.setString(5, rank.getRankName());
                SQLManager.execute(statement);
                SQLManager.close(statement);
                return;
            }
            setEntry(rank);
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
    }
    
    // removes rank from database
    public void removeFromDB(Rank rank) {
        try {
            // Deletes only when a matching row is found, so removing an unknown rank does nothing
            // in the database.
            if(exists(rank)) {
                String stmt = "DELETE FROM " + table + " WHERE RANK=?";
                AutoCloseable[] statement = SQLManager.prepare(stmt);
                PreparedStatement s = (PreparedStatement) statement[0];
                s.setString(1, rank.getRankName());
                SQLManager.execute(statement);
                SQLManager.close(statement);
            }
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
    }
    
    public boolean exists(Rank rank) {
        try {
            String stmt = "SELECT * FROM " + table + " WHERE RANK=?";
            AutoCloseable[] statement = SQLManager.prepare(stmt);
            PreparedStatement s = (PreparedStatement) statement[0];
            s.setString(1, rank.getRankName());
            AutoCloseable[] results = SQLManager.executeQuery(s);
            ResultSet r = (ResultSet) results[0];
            // True when at least one row has this rank name. A database error also gives false.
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
    public void setEntry(Rank rank) {
        String prefix = rank.getPrefix();
        int power = rank.getPower();
        String color = rank.getColor();
        try {
            String stmt = "INSERT INTO " + table + " (RANK, PREFIX, POWER, COLOR, PERMISSIONS) VALUES (?, ?, ?, ?, ?)";
            AutoCloseable[] insert = SQLManager.prepare(stmt);
            PreparedStatement s = (PreparedStatement) insert[0];
            s.setString(1, rank.getRankName());
            s.setString(2, prefix);
            s.setInt(3, power);
            s.setString(4, color);
            s.setString(5, String.join(",", rank.getPermissions()));
            SQLManager.execute(insert);
            SQLManager.close(insert);
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
    }
    
    // Loads every stored rank into the list; the default one's row fills in the listed default rank
    public void getRanksFromDB() {
        try {
            String stmt = "SELECT * FROM " + table;
            AutoCloseable[] statement = SQLManager.prepare(stmt);
            PreparedStatement s = (PreparedStatement) statement[0];
            AutoCloseable[] results = SQLManager.executeQuery(s);
            ResultSet r = (ResultSet) results[0];
            while(r.next()) {
                String name = r.getString("RANK");
                // The default rank is already in the list from the constructor, so its row is only
                // read into it. The check ignores case, so a stored "DEFAULT" is read the same way.
                if(name.equalsIgnoreCase("Default")) {
                    getRankData(defaultRank);
                    continue;
                }
                Rank rank = new Rank(name);
                // Issues one extra query per stored rank to fill in its fields.
                rank = getRankData(rank);
                list.add(rank);
            }
            SQLManager.close(statement);
            SQLManager.close(results);
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
    }
    
    // Fills in color, power, prefix and permissions of the rank from the database
    public Rank getRankData(Rank r) {
        try {
            String stmt = "SELECT * FROM " + table + " WHERE RANK=?";
            AutoCloseable[] statement = SQLManager.prepare(stmt);
            PreparedStatement s = (PreparedStatement) statement[0];
            s.setString(1, r.getRankName());
            AutoCloseable[] results = SQLManager.executeQuery(s);
            ResultSet rs = (ResultSet) results[0];
            // When no row matches, the rank keeps the values it was constructed with.
            if(rs.next()) {
                r.color = rs.getString("COLOR");
                r.power = rs.getInt("POWER");
                r.prefix = rs.getString("PREFIX");
                // Rows stored before permissions were kept have none, and the rank keeps its own.
                String permissions = rs.getString("PERMISSIONS");
                if(permissions != null) {
                    r.getPermissions().clear();
                    r.getPermissions().addAll(Arrays.asList(permissions.split(",")));
                }
            }
            SQLManager.close(statement);
            SQLManager.close(results);
        } catch (Exception e) {
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
        // Returns the same object that was passed in, now filled in, even if the query failed.
        return r;
    }
    
    public Rank getDefaultRank() {
        return defaultRank;
    }
    
}
