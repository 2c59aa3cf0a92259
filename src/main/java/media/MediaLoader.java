package media;

/**
 * Loads a piece of media in the background. When the load ends, finished is set and complete hands
 * the result on.
 */
public abstract class MediaLoader {
    public volatile boolean finished;

    public abstract void complete();
}
