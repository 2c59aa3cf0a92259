package mapcallback;

import app.consumers.ViewListener;

/**
 * Told when a page's map is ready. The select-on-map page hands map callbacks over under this name; it is a ViewListener like every map callback.
 */
public interface MapCallback extends ViewListener {
}
