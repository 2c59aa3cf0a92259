package xg;

/** Schedules the upload of a transport context's stored events: H(context, attempt, force). */
public interface d_2 {
    void H(qa.i_2 context, int attempt, boolean force);
}
