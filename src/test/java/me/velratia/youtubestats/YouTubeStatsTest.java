/*
 * Runs the stub Server on target/classes with Steve as the sole op, typing commands on standard
 * input and comparing all printed output, including channel stats served by a local Feed.
 */
package me.velratia.youtubestats;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import org.junit.Test;
import stubs.*;

public class YouTubeStatsTest {
    static final String ON = "[YouTubeStats] Has been Enabled!\n", OFF = "[YouTubeStats] Has been Disabled!\n";
    static final String STEVE = "[to Steve] §f§l[§r§fYou§cTube§r§l]§r §a";

    static String run(String typed) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Server.main reads commands from System.in and its senders print to System.out, so both
        // are redirected around the call.
        System.setIn(new ByteArrayInputStream(typed.getBytes("UTF-8")));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Server.main(new String[] {"target/classes", "Steve"});
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    @Test
    public void refusesConsoleAndUnpermittedPlayerAndGivesUsage() throws Exception {
        // Non-Player senders get the player-only reply, and non-op Alex fails hasPermission.
        // Steve's bare /yts gets a reply and then the usage line, which the stub sends when
        // onCommand returns false.
        assertEquals(ON + "[YTStats] This Command can be only used by Players!\n[YTStats] This Command can be only used by Players!\n"
                + "[to Alex] §f§l[§r§fYou§cTube§r§l]§r §aYou have no permissions!\n"
                + STEVE + "/yts [YouTube-Channel]\n[to Steve] /ytstats\n" + OFF,
                run("console /yts velratia\nblock /yts velratia\nAlex /ytstats velratia\nSteve /yts\n"));
    }

    @Test
    public void showsEachChannelsStatsAndZeroForAnUnlistedOne() throws Exception {
        HttpServer feed = Feed.start(0, "stubs/channels.txt");
        // The JVM's HTTP proxy setting routes plain http URL connections to Feed, which answers
        // from the request path alone.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "" + feed.getAddress().getPort());
        String printed = run("Steve /yts velratia\nSteve /yts craftybuilds\nSteve /yts nobody\n");
        feed.stop(0);
        assertEquals(ON + STEVE + "Channelname: velratia\n" + STEVE + "Subs: 1250\n" + STEVE + "Total Views: 98000\n"
                + STEVE + "Channelname: craftybuilds\n" + STEVE + "Subs: 530\n" + STEVE + "Total Views: 41200\n"
                + STEVE + "Channelname: nobody\n" + STEVE + "Subs: 0\n" + STEVE + "Total Views: 0\n" + OFF, printed);
    }
}
