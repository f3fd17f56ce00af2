/*
 * Exercises /rank run by an op: creating, listing, changing, granting and deleting ranks, the
 * errors for duplicates, unknown ranks and missing arguments, and granting to a player who is not
 * online through a local profile service. Each test checks the chat output and the Ranks or
 * PlayerData rows.
 */
package ms.uk.eclipse.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.ProfileService;

import com.sun.net.httpserver.HttpServer;

public class RankCommandTest extends ServerHarness {

    @Test
    public void ranksAreManagedGrantedAndSurviveARestart() throws Exception {
        // Alice joins as op and so may use /rank; Bob joins without it.
        run("join Alice op", "join Bob");
        assertHas(run("Alice /rank create Admin", "Alice /rank create Mod"), "[Alice] \u00a72\u2723 \u00a7aThe Admin rank has been created.",
                "[Alice] \u00a72\u2723 \u00a7aThe Mod rank has been created.");
        // The & codes in prefix and colour arguments become section-sign codes, as the stored row
        // shows.
        assertHas(run("Alice /rank prefix Admin &4[Admin]", "Alice /rank power Admin 5", "Alice /rank color Admin &c"),
                "[Alice] \u00a75\u2723 \u00a7dThe prefix  has been set to", "[Alice] \u00a75\u2723 \u00a7dThe power  has been set to",
                "[Alice] \u00a75\u2723 \u00a7dThe color for Admin has been set to");
        assertHas(run("Alice /rank list"), "[Alice] \u00a77Default\u00a77.\n[Alice] \u00a77Admin\u00a77.\n[Alice] \u00a77Mod\u00a77.\n");
        // Granting Admin to Bob recolours his tab-list name at once.
        assertHas(run("Alice /rank grant Admin Bob"), "[Bob] tab-list name: \u00a7cBob", "[Alice] \u00a75\u2723 \u00a7dThat player's rank has been set to");
        assertHas(run("Bob hi"), "[Alice] \u00a74[Admin] \u00a7cBob\u00a77: \u00a7rhi");
        assertHas(run("Alice /rank delete Mod"), "[Alice] \u00a76\u2723 \u00a7eThat rank has been deleted.");
        CorePlugin.getInstance().getRankManager().getRankByName("Admin").addPermission("core.permission.config");
        run("Alice /rank prefix Default [D]");
        // Columns are name, prefix, power, colour and comma-joined permissions; Mod is gone and
        // Default holds the [D] prefix.
        assertEquals("Admin \u00a74[Admin] 5 \u00a7c core.permission.member,core.permission.config\n"
                + "Default [D] 1000 \u00a7a core.permission.member\n", query("SELECT * FROM Ranks"));

        // The restart drops the plugin's memory, so what follows is read back from the database.
        server.stop();
        enable();
        assertHas(run("join Alice op", "join Bob"), "[Bob] tab-list name: \u00a7cBob");
        assertEquals("[Alice] \u00a77\u25a0 \u00a73\u00a7lRank List\u00a77 \u25a0\n[Alice] \u00a77Default\u00a77.\n[Alice] \u00a77Admin\u00a77.\n", run("Alice /rank list"));
        assertEquals("[core.permission.member, core.permission.config]", CorePlugin.getInstance().getRankManager().getRankByName("Admin").getPermissions().toString());
        // Alice still has Default, whose [D] prefix carries no colour code.
        assertHas(run("Alice hi"), "[Bob] [D] \u00a7aAlice\u00a77: \u00a7rhi");
        assertHas(run("Alice /rank color Admin &9", "Alice /rank prefix Admin [A]", "Alice /rank power Admin 7", "Bob hi"), "[Alice] [A] \u00a79Bob\u00a77: \u00a7rhi");
        assertEquals("Admin [A] 7 \u00a79 core.permission.member,core.permission.config\n"
                + "Default [D] 1000 \u00a7a core.permission.member\n", query("SELECT * FROM Ranks"));
    }

    @Test
    public void duplicatesUnknownRanksAndMissingArgumentsGetTheirMessages() throws Exception {
        run("join Alice op", "Alice /rank create Admin");
        // Names are compared without case, so admin clashes with Admin.
        assertEquals("[Alice] \u00a74\u2716 Error \u2716 \u00a7cThat rank already exists.\n", run("Alice /rank create admin"));
        // Each subcommand that names a rank gives the same error for an unknown one.
        for (String command : new String[] {"delete Typo", "color Typo &c", "prefix Typo x", "power Typo 3", "grant Typo Alice"}) {
            assertEquals("[Alice] \u00a74\u2716 Error \u2716 \u00a7cThat rank does not exist.\n", run("Alice /rank " + command));
        }
        assertEquals("[Alice] \u00a74\u2714 Usage \u2714 \u00a7c/rank grant <Rank> <Player>.\n", run("Alice /rank grant Admin"));
        assertHas(run("Alice /rank"), "[Alice] \u00a77\u25a0 \u00a73\u00a7lRank Help\u00a77 \u25a0", "/rank delete <Name>");
        run("Alice /rank delete Admin");
        assertEquals("[Alice] \u00a74\u2716 Error \u2716 \u00a7cThat rank does not exist.\n", run("Alice /rank delete Admin"));
        assertEquals("", query("SELECT * FROM Ranks"));
    }

    @Test
    public void grantToAPlayerWhoIsNotOnlineAsksTheProfileService() throws Exception {
        // Starts the profile service on port 8765; finally stops it even when an assertion fails.
        HttpServer profiles = ProfileService.start(8765);
        try {
            run("join Alice op", "Alice /rank create Admin", "Alice /rank color Admin &c");
            assertHas(run("Alice /rank grant Admin Carol"), "[Alice] \u00a75\u2723 \u00a7dThat player's rank has been set to");
            // Carol has never joined, yet her row is written under her offline UUID.
            assertEquals(CorePluginTest.uuid("Carol") + " Admin\n", query("SELECT * FROM PlayerData"));
            assertHas(run("join Carol", "Carol hi"), "[Carol] tab-list name: \u00a7cCarol", "[Alice] \u00a7cCarol\u00a77: \u00a7rhi");
            // A name the profile service does not know is refused, and PlayerData is unchanged.
            assertEquals("[Alice] \u00a74\u2716 Error \u2716 \u00a7cThat player does not exist.\n", run("Alice /rank grant Admin No"));
            assertEquals(CorePluginTest.uuid("Carol") + " Admin\n", query("SELECT * FROM PlayerData"));
        } finally {
            profiles.stop(0);
        }
    }

}
