/*
 * Adds the back and info buttons and the ETA and fare labels to the offer view model; they start
 * null, and OfferPresenter.createViewModel assigns them right after construction.
 */
package app.booking.screen;

import ui.ClickableScreen;
import binding.DisposableHandle;

public final class OfferBindings extends OfferViewModelBase {

    public ClickableScreen backButton;
    public ClickableScreen infoButton;

    public DisposableHandle etaLabel;
    public DisposableHandle fareLabel;

    public OfferBindings(OfferPresenterBase presenter) { super(presenter); }
}
