/*
 * Back-reference to a fragment; AbstractMapFragment keeps one in a field and registers another
 * through a listener stub.
 */
package app.maps;

public final class MapFragmentRef {
    public final AbstractMapFragment owner;

    public MapFragmentRef(AbstractMapFragment owner) {
        this.owner = owner;
    }
}
