/*
 * Fetches a YouTube channel's feed over HTTP and parses it with a SAX reader that feeds a
 * CustomContentHandler. Both getters repeat the same fetch and parse, then return a static counter
 * shared by every instance rather than a locally computed value. On any exception the counter is
 * set to 0; otherwise it holds whatever it has once parsing ends.
 */
package me.velratia.youtubestats;

import java.net.URL;
import java.net.URLEncoder;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class YouTubeSubs
{
    /**
     * Static, so the value persists across calls and instances.
     */
    protected static int subCount = 0;
    protected static int viewCount = 0;

    private static YouTubeSubs instance;

    public static YouTubeSubs getInstance() {
        if(instance == null)
            instance = new YouTubeSubs();
        return instance;
    }

    public int getSubscribers(String channelName){

        try{

            XMLReader xmlReader = XMLReaderFactory.createXMLReader();
            // Do not resolve external entities from the remote feed
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // The channel name is encoded, so it stays one segment of the requested path.
            InputSource source = new InputSource(new URL("http://gdata.youtube.com/feeds/api/users/" + URLEncoder.encode(channelName, "UTF-8")).openStream());
            CustomContentHandler customHandler= new CustomContentHandler();
            xmlReader.setContentHandler(customHandler);
            xmlReader.parse(source);
        } catch (Exception e) {
            // Resetting keeps a failed lookup from reporting an earlier channel's count: if a
            // previous lookup left 500 and this one throws, 0 is returned.
            subCount = 0;
        }
        return subCount;
    }

    public int getTotalViews(String channelName){

        try{

            XMLReader xmlReader = XMLReaderFactory.createXMLReader();
            // Do not resolve external entities from the remote feed
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // URLEncoder turns a space into '+' and '/' into %2F, so "my channel" becomes
            // my+channel.
            InputSource source = new InputSource(new URL("http://gdata.youtube.com/feeds/api/users/" + URLEncoder.encode(channelName, "UTF-8")).openStream());
            CustomContentHandler customHandler= new CustomContentHandler();
            xmlReader.setContentHandler(customHandler);
            xmlReader.parse(source);
        } catch (Exception e) {
            viewCount = 0;
        }
        return viewCount;
    }
}
