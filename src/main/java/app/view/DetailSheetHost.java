/*
 * Adds nothing to ScreenHost and serves only as a distinct type.
 */
package app.view;

import app.screens.ScreenHost;

public interface DetailSheetHost extends ScreenHost {
}
