package app.money;

/** Holds one value of any type. */
public final class Wrapper {
    public final Object content;

    public Wrapper(Object content) {
        this.content = content;
    }
}
