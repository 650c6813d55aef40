/*
 * A SAX handler that, on a statistics element in the gdata 2007 namespace, parses its
 * subscriberCount and totalUploadViews attributes into YouTubeSubs' shared static counters.
 */
package me.velratia.youtubestats;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stores a channel feed's yt:statistics in YouTubeSubs.
 */
public class CustomContentHandler extends DefaultHandler {

    public void startElement(String uri, String localName, String qName, Attributes atts) {
        if(uri.equals("http://gdata.youtube.com/schemas/2007") && localName.equals("statistics")){
            // A missing attribute gives null, which parseInt rejects with NumberFormatException.
            YouTubeSubs.subCount = Integer.parseInt(atts.getValue("subscriberCount"));
            YouTubeSubs.viewCount = Integer.parseInt(atts.getValue("totalUploadViews"));
        }
    }
}
