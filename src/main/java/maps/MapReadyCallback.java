package maps;

import app.consumers.ViewListener;

/**
 * Told when a page's map is ready. The on-the-way page hands map callbacks over under this name; it is a ViewListener like every map callback.
 */
public interface MapReadyCallback extends ViewListener {
}
