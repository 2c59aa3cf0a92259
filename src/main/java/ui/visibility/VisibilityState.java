/*
 * Four visibility states. Their declared order fixes each constant's ordinal().
 */
package ui.visibility;

public enum VisibilityState {
    OFF, ON, MULTI_ON,
    INVISIBLE
}
