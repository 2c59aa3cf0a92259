package async;

/** A result still being worked out; each listener gets it once it is there. */
public interface PendingResult {

    void addListener(p60.f_2 listener);
}
