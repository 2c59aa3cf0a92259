package preview;

/**
 * Loads a media preview in the background. When the load ends, finished is set and complete hands
 * the preview on.
 */
public abstract class PreviewLoader {
    public volatile boolean finished;

    public abstract void complete();
}
