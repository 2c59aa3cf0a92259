package upload;

/** Where the app uploads its error logs: the base url of the log server. */
public final class UploadTarget {
    public final String url;

    public UploadTarget(String url) {
        this.url = url;
    }
}
