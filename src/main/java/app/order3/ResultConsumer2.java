/*
 * Receives DriverLocation items for a MapPresenter, with the kind choosing what happens to each
 * one. Kind 0 passes the location to updateDriverLocation, and any other kind adds it to the
 * presenter's zoomedMarkers and redraws that whole collection.
 */
package app.order3;

public final class ResultConsumer2 implements functions.ItemConsumer {
    public final maps.MapPresenter owner;
    public final int kind;

    public ResultConsumer2(maps.MapPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                owner.updateDriverLocation((models.DriverLocation) object);
                break;
            default:
                // Each call adds one more entry and then hands the full collection to showMarkers,
                // so the redraw always covers every location gathered so far.
                this.owner.zoomedMarkers.add((models.DriverLocation) object);
                this.owner.showMarkers(this.owner.zoomedMarkers);
                break;
        }
    }
}
