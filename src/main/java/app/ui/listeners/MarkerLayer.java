package app.ui.listeners;

/**
 * An overlay a map presenter adds as one of its layers (markers and routes).
 */
public abstract class MarkerLayer extends MapOverlay {
    protected MarkerLayer(String type) {
        super(type);
    }
}
