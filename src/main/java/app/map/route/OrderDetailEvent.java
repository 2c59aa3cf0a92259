/*
 * Marker for order detail screen events; it adds nothing to Signal.
 */
package app.map.route;

import core.Signal;

public interface OrderDetailEvent extends Signal {
}
