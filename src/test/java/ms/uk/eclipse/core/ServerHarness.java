package ms.uk.eclipse.core;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import land.strafe.api.config.FileConfiguration;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.After;
import org.junit.Before;

/**
 * Runs the plugin in the stand-in server as the start does, in the server folder with its shipped
 * settings, on emptied tables; console lines are played and what reaches the players is read back.
 */
public abstract class ServerHarness {

    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    CraftServer server;
    Connection database;

    @Before
    public void start() throws Exception {
        // The harness reads the same database.yml the plugin uses, from plugins/Core under the
        // working folder. A missing file leaves every value "".
        FileConfiguration settings = new FileConfiguration("database.yml", "plugins/Core");
        database = DriverManager.getConnection("jdbc:mysql://" + settings.getString("host", "") + ":" + settings.getString("port", "")
                + "/" + settings.getString("database", ""), settings.getString("username", ""), settings.getString("password", ""));
        // The tables are dropped so that each test starts from tables the plugin creates at
        // enable.
        database.createStatement().execute("DROP TABLE IF EXISTS Ranks, PlayerData");
        enable();
    }

    void enable() throws Exception {
        // The autoflushing stream sends each line the server prints into output at once.
        server = new CraftServer(new PrintStream(output, true, "UTF-8"));
        // The plugin is loaded from compiled classes one folder up, so the main code must be built
        // first.
        server.loadPlugin(new File("../target/classes"));
    }

    @After
    public void stop() throws Exception {
        // The server stops before the harness closes its own connection.
        server.stop();
        database.close();
    }

    /** Plays the console lines and gives what they printed. */
    String run(String... lines) throws Exception {
        // The output is reset so the result holds only what these lines printed.
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return output.toString("UTF-8");
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    /** The rows of a query, a line each, columns apart by spaces. */
    String query(String sql) throws SQLException {
        StringBuilder rows = new StringBuilder();
        try (ResultSet result = database.createStatement().executeQuery(sql)) {
            while (result.next()) {
                for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
                    // Columns are separated by single spaces. A null column prints as "null".
                    rows.append(i > 1 ? " " : "").append(result.getString(i));
                }
                rows.append('\n');
            }
        }
        return rows.toString();
    }

    /**
     * This is a substring check. The order of the expected texts is not checked.
     */
    static void assertHas(String output, String... expected) {
        for (String text : expected) {
            assertTrue("expected " + text + " in:\n" + output, output.contains(text));
        }
    }

    static void assertHasNot(String output, String text) {
        assertTrue("did not expect " + text + " in:\n" + output, !output.contains(text));
    }

}
