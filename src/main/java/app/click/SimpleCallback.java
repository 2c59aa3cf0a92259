/*
 * Declares a single callback, invoke, that takes no arguments and returns nothing.
 */
package app.click;

public interface SimpleCallback {
    void invoke();
}
