package app.init;

import kotlin.jvm.functions.Function0;

/**
 * Creates the services backed by an {@link AppSlot}: kind 0 builds a
 * {@link ParcelUtils}, any other kind a {@link StateCache}.
 */
public final class LazyFactory implements Function0 {

    public final int kind;

    public final AppSlot slot;

    public LazyFactory(final AppSlot slot, final int kind) {
        this.kind = kind;
        this.slot = slot;
    }

    /**
     * Each call builds a new instance from slot.module; this class keeps none of the instances it
     * returns.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ParcelUtils(slot.module);
            default:
                return new StateCache(slot.module);
        }
    }
}
