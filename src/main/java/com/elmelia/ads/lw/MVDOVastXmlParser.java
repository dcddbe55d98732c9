/*
 * Walks the XML once with a pull parser in the constructor, filling fields from the tags it meets
 * wherever they sit in the tree, and passes any wrapper URL to the listener as soon as it is read.
 * Getters then expose what was found, and addImpressions merges trackers from other documents
 * without duplicates. writeToParcel and the private Parcel constructor write and read the fields
 * in the same order, which is what lets the object be rebuilt on the other side of an Intent.
 */
package com.elmelia.ads.lw;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads one VAST document: the media file (or VPAID creative), a wrapper's VASTAdTagURI, the
 * impression, complete and click trackers, the click-through URL, priority and yield. It travels
 * to the full-screen ad inside an Intent, so it is Parcelable.
 */
public class MVDOVastXmlParser implements Parcelable {
    /** Told the URL of the next document when this one is a wrapper. */
    public interface WrapperListener {
        void onWrapperUrl(String wrapperUrl);
    }

    /** VPAID creative. */
    public boolean isVpaid;
    /** Raw VAST data given to the VPAID player. */
    public String vastData;
    private String mediaUrl;
    private boolean wrapper;
    private int priority;
    private float yield = -1;
    private String clickThrough;
    /**
     * Initialized at declaration so the Parcel constructor can read into them: readStringList
     * fills an existing list.
     */
    private ArrayList<String> impressions = new ArrayList<>();
    private ArrayList<String> completes = new ArrayList<>();
    private ArrayList<String> clicks = new ArrayList<>();

    public MVDOVastXmlParser(WrapperListener wrapperListener, String xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        String extensionType = null;
        // Only START_TAG events are handled. nextText moves the parser to the matching END_TAG, so
        // the loop's next() continues after the element.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG)
                continue;
            // Names are matched exactly, case included, wherever in the tree they appear.
            switch (parser.getName()) {
                case "Wrapper":
                    wrapper = true;
                    break;
                case "VASTAdTagURI":
                    // The listener is called mid-parse, before later tags such as trackers have
                    // been read.
                    String url = parser.nextText().trim();
                    if (wrapperListener != null)
                        wrapperListener.onWrapperUrl(url);
                    break;
                case "MediaFile":
                    // apiFramework is compared ignoring case, so "vpaid" also counts.
                    boolean vpaid = "VPAID".equalsIgnoreCase(parser.getAttributeValue(null, "apiFramework"));
                    String file = parser.nextText().trim();
                    // Only the first MediaFile is kept, together with its own VPAID flag; for
                    // example, an MP4 file followed by a VPAID creative leaves isVpaid false.
                    if (mediaUrl == null) {
                        mediaUrl = file;
                        isVpaid = vpaid;
                    }
                    break;
                case "Impression":
                    impressions.add(parser.nextText().trim());
                    break;
                case "Tracking":
                    // Of the Tracking events only complete is kept; the text of other events is
                    // skipped because the loop ignores non-start events.
                    if ("complete".equals(parser.getAttributeValue(null, "event")))
                        completes.add(parser.nextText().trim());
                    break;
                case "ClickThrough":
                    // A later ClickThrough overwrites an earlier one, so the last one wins.
                    clickThrough = parser.nextText().trim();
                    break;
                case "ClickTracking":
                    clicks.add(parser.nextText().trim());
                    break;
                case "Pricing":
                    // Text "2.50" gives a yield of 2.5; non-numeric text throws
                    // NumberFormatException out of the constructor.
                    yield = Float.parseFloat(parser.nextText().trim());
                    break;
                case "Extension":
                    if ("priority".equals(parser.getAttributeValue(null, "type")))
                        priority = Integer.parseInt(parser.nextText().trim());
                    break;
            }
        }
    }

    /** Priority given by the ad; 0 when none. */
    public int getPriority() { return priority; }

    /** Yield (CPM) given by the ad; -1 when none. */
    public float getYield() { return yield; }

    /**
     * True once any Wrapper tag was seen, even if a MediaFile was also found.
     */
    public boolean hasWrapper() { return wrapper; }

    /** Media file URL, null when the document has none (a wrapper). */
    public String getMediaUrl() { return mediaUrl; }

    /**
     * Overrides the parsed URL; the player reads whatever value is set here.
     */
    public void setMediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; }

    /** Impression trackers. */
    public List<String> getImpressions() { return impressions; }

    /** Adds impression trackers of another document of the chain. */
    public void addImpressions(List<String> trackers) {
        // Keeps the existing order and skips repeats: merging [a, b] into [b, c] gives [b, c, a].
        for (String tracker : trackers) {
            if (!impressions.contains(tracker))
                impressions.add(tracker);
        }
    }

    public List<String> getCompletes() { return completes; }

    public List<String> getClicks() { return clicks; }

    /**
     * Null when no ClickThrough tag appeared, and the player then opens nothing on click.
     */
    public String getClickThrough() { return clickThrough; }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Booleans go as ints and lists as string lists; this field order is what the Parcel
        // constructor reads back.
        out.writeInt(isVpaid ? 1 : 0);
        out.writeString(vastData);
        out.writeString(mediaUrl);
        out.writeInt(wrapper ? 1 : 0);
        out.writeInt(priority);
        out.writeFloat(yield);
        out.writeString(clickThrough);
        out.writeStringList(impressions);
        out.writeStringList(completes);
        out.writeStringList(clicks);
    }

    private MVDOVastXmlParser(Parcel in) {
        // Reads in exactly the write order; swapping any two reads would put values into the wrong
        // fields.
        isVpaid = in.readInt() == 1;
        vastData = in.readString();
        mediaUrl = in.readString();
        wrapper = in.readInt() == 1;
        priority = in.readInt();
        yield = in.readFloat();
        clickThrough = in.readString();
        // Fills the lists created by the field initializers in place.
        in.readStringList(impressions);
        in.readStringList(completes);
        in.readStringList(clicks);
    }

    /**
     * Parcelable requires this CREATOR field to rebuild the object from a Parcel; newArray
     * supplies typed arrays.
     */
    public static final Creator<MVDOVastXmlParser> CREATOR = new Creator<MVDOVastXmlParser>() {
        @Override
        public MVDOVastXmlParser createFromParcel(Parcel in) {
            return new MVDOVastXmlParser(in);
        }

        @Override
        public MVDOVastXmlParser[] newArray(int size) {
            return new MVDOVastXmlParser[size];
        }
    };
}
