package callbacks;

import java.util.concurrent.TimeUnit;

/**
 * Decides when a failed source is tried again; kind 13 retries each failure of a timeout watch
 * after RETRY_SECONDS. owner and arg are the watch's coordinator and its log tag.
 */
public final class ChallengeStateFactory implements p60.h_2<Object, Object> {
    public static final long RETRY_SECONDS = 10L;

    public final int kind;
    public final Object owner;
    public final Object arg;

    public ChallengeStateFactory(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    /** Maps the stream of failures to the stream of retries. */
    @Override
    public Object apply(Object failures) {
        if (kind == 13) {
            return m60.m.from(((m60.m) failures).rx().delay(RETRY_SECONDS, TimeUnit.SECONDS));
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
