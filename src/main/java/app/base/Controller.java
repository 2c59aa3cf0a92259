package app.base;

/** A screen that its helpers can close. */
public interface Controller {
    /** Closes the screen. */
    void close();
}
