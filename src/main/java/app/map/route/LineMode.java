/*
 * Whether a detail row takes one line or several; this sets its view type.
 */
package app.map.route;

public enum LineMode {
    SINGLE_LINE,
    MULTI_LINE;

    LineMode() {
    }
}
