package session;

import app.image.ImageData;

/**
 * One row of the about-feature list: its icon, the subtitle and the text under it.
 */
public final class SessionInfo {
    public final ImageData icon;
    public final String subtitle;
    public final String text;

    public SessionInfo(ImageData icon, String subtitle, String text) {
        this.icon = icon;
        this.subtitle = subtitle;
        this.text = text;
    }
}
