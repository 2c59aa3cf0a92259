/*
 * Marker interface that adds no members to ItemScreen.
 */
package app.presentation.binding;

import items.ItemScreen;

public interface Renderable extends ItemScreen {
}
