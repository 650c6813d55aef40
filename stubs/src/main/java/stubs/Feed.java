// Stand-in for YouTube's old user feed: Feed PORT CHANNELS_FILE, a line NAME SUBSCRIBERS TOTAL_VIEWS a channel.
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;

public class Feed {
    public static HttpServer start(int port, String channelsFile) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/feeds/api/users/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(17);
            byte[] body = null;
            for (String line : Files.readAllLines(Paths.get(channelsFile))) {
                String[] c = line.split(" ");
                if (c[0].equalsIgnoreCase(name))
                    body = ("<entry xmlns='http://www.w3.org/2005/Atom' xmlns:yt='http://gdata.youtube.com/schemas/2007'>"
                            + "<yt:statistics subscriberCount='" + c[1] + "' totalUploadViews='" + c[2] + "'/></entry>").getBytes();
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1]);
    }
}
