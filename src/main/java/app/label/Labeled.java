/*
 * Lets an object report a text label through a single getter.
 */
package app.label;

public interface Labeled {
    String getLabel();
}
