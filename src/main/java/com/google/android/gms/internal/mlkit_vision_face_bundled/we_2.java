package com.google.android.gms.internal.mlkit_vision_face_bundled;

/**
 * A point of an order (its drop-off, its final stop, its details) or, when that is null, the
 * fallback the caller gives; each caller reads it as the type it expects.
 */
public final class we_2 {

    private we_2() {
    }

    // guess: the callers (a route with the drop-off as fallback, a final stop with null) show only a
    // value-or-fallback.
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, T fallback) {
        // A route (the order details page's) gives where the trip really ended.
        if (value instanceof api.Route) {
            return ((api.Route) value).realDropoff != null ? (T) ((api.Route) value).realDropoff : fallback;
        }
        return value != null ? (T) value : fallback;
    }
}
