package a40;

/** Uploads logged events and their metrics; i is the event store it reads and clears. */
public final class e0_2 {
    public final Object i;

    public e0_2(Object i) {
        this.i = i;
    }
}
