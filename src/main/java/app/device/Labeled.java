/*
 * A type that can report a text label through label().
 */
package app.device;

public interface Labeled {
    String label();
}
