/*
 * Wraps one string value, fixed at construction.
 */
package app.view;

public final class TextToken {
    public final String value;

    public TextToken(String value) {
        this.value = value;
    }
}
