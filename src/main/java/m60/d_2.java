package m60;

/** Builds a Completable from a callback: a gets the emitter that completes or fails it. */
public interface d_2 {

    void a(v60.e_2 emitter) throws Throwable;
}
