package listeners;

import app.consumers.ViewListener;

/**
 * Told when a page's map is ready. The main page hands map callbacks over under this name; it is a ViewListener like every map callback.
 */
public interface ViewCallback extends ViewListener {
}
