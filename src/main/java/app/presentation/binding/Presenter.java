package app.presentation.binding;

import app.driver.flow.OrderView;

/**
 * Marker interface with no members of its own; ActivityViewLookup casts to it.
 */
public interface Presenter extends OrderView {
}
