package app.rx;

/** Something that can be released; isReleased tells whether it has been. Every n60.c_2 is one. */
public interface Releasable {

    boolean isReleased();
}
