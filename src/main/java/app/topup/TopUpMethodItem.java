package app.topup;

import app.binding.BoundView;

/** A row of the top-up method list (its icon and name), as the list's binder fills it. */
public interface TopUpMethodItem extends BoundView {
}
