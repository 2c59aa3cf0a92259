package mapmodel;

import mapdelegates.CircleDelegateProxy;

/**
 * A circle drawn on the map; its calls go to the map service through delegate.
 */
public final class MapCircle {
    public final CircleDelegateProxy delegate;

    public MapCircle(CircleDelegateProxy delegate) {
        this.delegate = delegate;
    }
}
