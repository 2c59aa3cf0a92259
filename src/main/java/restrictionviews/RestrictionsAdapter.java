package restrictionviews;

import app.binding.BoundView;
import app.binding.ItemBinder;
import app.driver.ui.RestrictionViewHolder;
import driver.StringKeyMatcher;

/**
 * Fills the rows of the background restrictions list; kind 4: a restriction's row (its label, as
 * the screen keys it) into the row's name.
 */
public final class RestrictionsAdapter implements ItemBinder {
    public final int kind;

    public RestrictionsAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void bind(Object item, BoundView view) {
        if (kind != 4) {
            throw new IllegalStateException("Unknown restrictions adapter kind " + kind);
        }
        ((RestrictionViewHolder) view).getNameView().setValue(((StringKeyMatcher) item).key);
    }
}
