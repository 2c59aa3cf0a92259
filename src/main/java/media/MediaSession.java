package media;

/** A media session (a playback or a recording) that holds resources until it is closed. */
public interface MediaSession {

    /** Ends the session and frees what it holds. */
    void close();
}
