package async;

/**
 * A result that may or may not come (a Maybe, m60.h_2) under the name some callers give it.
 */
public interface Deferred {

    /** The result as a stream of at most one item. */
    default Flow toFlow() {
        m60.h_2 self = (m60.h_2) this;
        return () -> m60.t_2.from(self.rx().toSingle());
    }

    /** Runs onStart with the subscription's disposable when a subscriber subscribes. */
    default Deferred doOnStart(p60.f_2 onStart) {
        return m60.h_2.from(((m60.h_2) this).rx().doOnSubscribe(onStart::accept));
    }

    Deferred map(p60.h_2 mapper);

    /** A result that comes at once with the value. */
    static Deferred of(Object value) {
        return m60.h_2.j(value);
    }

    /** A Maybe taken as a stream, which can be taken back as a Single. */
    interface Flow {

        /** As a Single; nothing becomes a NoSuchElementException. */
        Single toSingle();
    }
}
