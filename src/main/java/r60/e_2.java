package r60;

/**
 * The onComplete step of a stream that tells every event to one consumer: the end of the stream
 * reaches that consumer as a null value.
 */
public final class e_2 implements p60.a_2 {
    public final p60.f_2 target;

    public e_2(p60.f_2 target) {
        this.target = target;
    }

    @Override
    public void run() throws Throwable {
        target.accept(null);
    }
}
