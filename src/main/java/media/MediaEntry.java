package media;

/** One piece of media kept in a cache or registry; release frees it. */
public interface MediaEntry {

    void release();
}
