package booking;

import java.util.Map;

/**
 * A notification the app shows itself: title and text, the data a tap opens the app with, and the
 * tag that lets a later message with the same tag replace it.
 */
public final class PushMessage {
    public String title;
    public String text;
    public Map<String, String> data;
    public String tag;
}
