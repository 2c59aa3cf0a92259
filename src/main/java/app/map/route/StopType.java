/*
 * Kind of route stop; RouteStop uses it as view type and identity.
 */
package app.map.route;

public enum StopType {
    PICK_UP,
    STOP,
    DROP_OFF;

    StopType() {
    }
}
