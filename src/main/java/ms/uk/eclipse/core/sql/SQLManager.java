/*
 * Keeps one JDBC MySQL connection in a static field that every caller shares; initialize sets it,
 * and close or disconnect ends its use. Statements and result sets are wrapped in single-element
 * AutoCloseable arrays, and callers cast element zero back to its type before use and pass the
 * whole array to close.
 */
package ms.uk.eclipse.core.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Holds the plugin's one database connection; all SQL goes through it. Statements and results are
 * handed out as AutoCloseable arrays whose first element is the statement or result set.
 */
public class SQLManager {

    static Connection connection;

    public void initialize(String host, String port, String database, String username, String password) {
        try {
            connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
        } catch (SQLException e) {
            // A failed connection is only printed to standard output and not rethrown, so
            // initialize returns normally either way.
            System.out.println("FAILED TO CONNECT TO DATABASE");
        }
    }

    public static AutoCloseable[] prepare(String sql) throws SQLException {
        return new AutoCloseable[] { connection.prepareStatement(sql) };
    }

    public static void execute(AutoCloseable[] statement) throws SQLException {
        ((PreparedStatement) statement[0]).execute();
    }

    public static AutoCloseable[] executeQuery(PreparedStatement statement) throws SQLException {
        return new AutoCloseable[] { statement.executeQuery() };
    }

    public static void close(AutoCloseable[] resources) throws Exception {
        for (AutoCloseable resource : resources) {
            resource.close();
        }
    }

    public static void close() throws SQLException {
        if (connection != null) {
            connection.close();
        }
    }

    public static void disconnect() {
        // Drops the reference without closing it; close() is the call that closes the connection.
        connection = null;
    }

}
