package app.summary;

/**
 * A summary row: its title and subtitle texts.
 */
public final class SummaryItem {
    public final Texts details;

    public SummaryItem(String title, String subtitle) {
        this.details = new Texts(title, subtitle);
    }

    /** The texts of a summary row. */
    public static final class Texts {
        public final String title;
        public final String subtitle;

        public Texts(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
