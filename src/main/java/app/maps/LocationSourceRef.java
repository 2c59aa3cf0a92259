/*
 * Back-reference to a fragment that applyPendingLayout wraps in listener stubs.
 */
package app.maps;

public final class LocationSourceRef {
    public final AbstractMapFragment owner;

    public LocationSourceRef(AbstractMapFragment owner) {
        this.owner = owner;
    }
}
