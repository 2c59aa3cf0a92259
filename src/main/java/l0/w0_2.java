package l0;

/** Thrown when a surface a session needs was closed; surface is that surface. */
public class w0_2 extends Exception {
    public final x0_2 surface;

    public w0_2(String message, x0_2 surface) {
        super(message);
        this.surface = surface;
    }
}
