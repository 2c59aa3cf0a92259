package ap;

/** Title, message and rules link shown for one driver level. */
public final class LevelTexts {
    public final Object title;
    public final Object message;
    public final Object link;

    public LevelTexts(String title, String message, String link) {
        this.title = title;
        this.message = message;
        this.link = link;
    }
}
