/*
 * Makes setVisible and setEnabled from Control do nothing by default, so implementers may leave
 * them out.
 */
package ui.visibility;

import widgets.Control;

public interface VisibilityControl extends Control {
    @Override
    default void setVisible(final boolean visible) {}

    @Override
    default void setEnabled(final boolean enabled) {}
}
