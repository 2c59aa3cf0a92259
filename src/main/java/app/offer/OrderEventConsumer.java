/*
 * Reacts to values from an offer presenter's streams, with the constructor's kind selecting the
 * branch. Kinds 0, 1 and 3 recover from an error by refreshing the working state and the offer
 * view. Kind 2 finishes the order on a result, kind 4 handles a subscription change, and kind 6
 * handles a disposed offer. Kind 5 and any unlisted kind report an updated offer. Each branch
 * casts its input to its own type, so a mismatched kind throws ClassCastException.
 */
package app.offer;

import app.api.OfferState;
import app.api.OfferDetails;
import app.api.SubscriptionChange;
import app.events.UiEvent;
import app.orders.OrderEntry;
import app.orders.OrderModel;
import app.results.ResultEvent;

public final class OrderEventConsumer implements p60.f_2, p60.i_2 {

    public final BaseOfferPresenter presenter;
    public final int kind;

    public OrderEventConsumer(final BaseOfferPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    /**
     * Both branches give the same answer: true only for the presenter's own order object, compared
     * by reference.
     */
    @Override
    public boolean test(final Object o) {
        final OrderEntry order = (OrderEntry) o;
        switch (this.kind) {
            case 5:
                return order == this.presenter.order;
            default:
                return order == this.presenter.order;
        }
    }

    @Override
    public void accept(final Object o) {
        switch (kind) {
            case 0: {
                final Throwable error = (Throwable) o;
                final BaseOfferPresenter presenter = this.presenter;
                presenter.updateWorkingState();
                presenter.bindOfferView();
                break;
            }
            case 1: {
                final Throwable error = (Throwable) o;
                final BaseOfferPresenter presenter = this.presenter;
                presenter.updateWorkingState();
                presenter.bindOfferView();
                break;
            }
            case 2: {
                final ResultEvent result = (ResultEvent) o;
                this.presenter.finishOrder();
                break;
            }
            case 3: {
                final Throwable error = (Throwable) o;
                final BaseOfferPresenter presenter = this.presenter;
                presenter.updateWorkingState();
                presenter.bindOfferView();
                break;
            }
            case 4: {
                final SubscriptionChange change = (SubscriptionChange) o;
                final BaseOfferPresenter presenter = this.presenter;
                // The working state and offer view are refreshed before change.kind is examined,
                // so they update even when the change is otherwise ignored.
                final OrderModel result = presenter.order;
                presenter.updateWorkingState();
                presenter.bindOfferView();
                switch (change.kind) {
                    case 0: {
                        final OrderEntry order = (OrderEntry) result;
                        // An accepted offer finishes only once its deadline has passed. With now
                        // at 1500, a deadline of 1000 finishes and a deadline of 2000 does not; a
                        // null deadline never finishes here. Any other offer state finishes at
                        // once.
                        if (((OfferDetails) order.offerDetails).state == OfferState.ACCEPTED) {
                            final long timeNow = presenter.navigator3.now();
                            Long deadline = order.getDeadline();
                            boolean synced = deadline != null;
                            if (synced) {
                                synced = deadline <= timeNow;
                            }
                            if (synced) {
                                presenter.finishOrder();
                            }
                            return;
                        }
                        presenter.finishOrder();
                        return;
                    }
                    case 1: {
                        final BaseOfferPresenter presenter2 = this.presenter;
                        presenter2.emitEvent(UiEvent.NOTIFY_STATUS_UPDATE_FAILED);
                        return;
                    }
                    case 2: {
                        final BaseOfferPresenter presenter2 = this.presenter;
                        presenter2.emitEvent(UiEvent.SHOW_ADD_CREDIT_DIALOG);
                        return;
                    }
                    case 3: {
                        final BaseOfferPresenter presenter2 = this.presenter;
                        presenter2.emitEvent(UiEvent.NOTIFY_SWITCHING_SUBSCRIPTION);
                        return;
                    }
                    // An unknown change kind does nothing beyond the refresh above. Every inner
                    // branch returns, so nothing falls through into the outer default.
                    default: {
                        return;
                    }
                }
            }
            // Java matches case 6 wherever default stands, so only kind 5 and unlisted kinds land
            // here. The break keeps this branch from running on into case 6.
            default: {
                final OrderEntry order = (OrderEntry) o;
                final BaseOfferPresenter presenter5 = this.presenter;
                presenter5.onOfferUpdated(order);
                break;
            }
            case 6: {
                final OrderEntry order = (OrderEntry) o;
                final BaseOfferPresenter presenter6 = this.presenter;
                presenter6.handleDisposedOffer(order);
                break;
            }
        }
    }
}
