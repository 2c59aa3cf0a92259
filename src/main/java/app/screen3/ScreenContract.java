/*
 * Marker interface that extends ViewContract and adds no members of its own.
 */
package app.screen3;

import app.contracts.ViewContract;

public interface ScreenContract extends ViewContract {
}
