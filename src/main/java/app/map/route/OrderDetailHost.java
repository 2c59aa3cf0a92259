/*
 * Marker for the order detail screen's component; it adds no members to ScreenComponent.
 */
package app.map.route;

import screen.ScreenComponent;

public interface OrderDetailHost extends ScreenComponent {
}
