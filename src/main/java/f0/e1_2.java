package f0;

/**
 * Counts the images its readers announce (c, changed only under lock a) and takes each one in f.
 */
public abstract class e1_2 {
    public final Object a = new Object();
    public int c;

    /** Takes the image the reader has ready. */
    public abstract void f(l0.f1_2 reader);
}
