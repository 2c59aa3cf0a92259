package app.order3;

import app.api.PreorderSettings;
import events.OffersEventType;

/**
 * The listeners of the preorders screen's streams; kind picks one. 0: an offer was accepted.
 * 1: the first offers and entries arrived. 2: the entries of the chosen kind are the jobs shown.
 * 3: the preorder settings changed. 4: the availability changed. 5: an offer changed. 6 (a
 * function): the chosen kind and state give the filter to show. 7: that filter is shown.
 */
public final class ActionListener implements p60.f_2<Object>, p60.h_2<Object, Object> {
    public final PreorderFragment fragment;
    public final int kind;

    public ActionListener(PreorderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                // guess: an accepted preorder is offered for the calendar (ADD_TO_CALENDAR). The
                // answer may come on the connection's thread; the page's dialog is made on the main one.
                app.delegate.TaskRunners.main.c(() -> fragment.postEvent(OffersEventType.SHOW_CALENDAR_DIALOG, value));
                return;
            case 1:
                // guess: the first load shows no dialog; an empty list shows the page's no-jobs
                // placeholder (SET_JOBS), and the notice tells of an order no longer available.
                return;
            case 2:
                fragment.postEvent(OffersEventType.SET_JOBS, value);
                return;
            case 3:
                // guess: the settings stream gives the preorder settings.
                fragment.postEvent(OffersEventType.SET_PREORDERS_ENABLED, ((PreorderSettings) value).enabled);
                return;
            case 4:
                // guess: losing availability shows the warning.
                if (!(Boolean) value) {
                    fragment.postEvent(OffersEventType.SHOW_WARNING, null);
                }
                return;
            case 5:
                // guess: an offer's change shows no dialog: a new offer and a confirmed decline are
                // not pending and not accepted as a failed answer is, and the page's error dialog
                // retries the calendar (EventSupplier 20, ADD_TO_CALENDAR).
                return;
            case 7:
                fragment.postEvent(OffersEventType.SET_FILTER, value);
                return;
            default:
                throw new IllegalStateException("Not a listener kind: " + kind);
        }
    }

    @Override
    public Object apply_2(Object value) {
        if (kind == 6) {
            // The chosen kind (paired with the screen state) and the joined list of the driver's
            // orders and the feed's offers, as the list has them, each time it changes.
            Object chosenKind = ((android.util.Pair<?, ?>) value).first;
            app.driver.online.OfferSource source = fragment.interactor;
            m60.m orders = source.repository.observe().map(new app.driver.online.CollectionMapper(13)).map(new MultiFunctionAdapter(1));
            m60.m offers = ((m60.m) fragment.orderRepository.source.feed.updates).map(new app.driver.online.CollectionMapper(5)).map(new MultiFunctionAdapter(2));
            return m60.m.c(orders, offers, new MultiFunctionAdapter(3)).map(new p60.h_2<Object, Object>() {
                @Override
                public Object apply_2(Object items) {
                    return new app.expiry.ExpiryDate(chosenKind, items);
                }
            });
        }
        throw new IllegalStateException("Not a function kind: " + kind);
    }
}
