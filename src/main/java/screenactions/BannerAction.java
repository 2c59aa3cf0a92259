package screenactions;

import app.bus.TypedEvent;

/**
 * A view event of a screen's banner: the BannerActionType constant the view raised and its payload.
 */
public final class BannerAction extends TypedEvent {
    public BannerAction(BannerActionType type, Object payload) {
        super((Enum) type, payload);
    }
}
