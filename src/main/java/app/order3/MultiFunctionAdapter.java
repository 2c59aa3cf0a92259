package app.order3;

import app.bus.TypedEvent;
import app.ui.actions.AddressAction;

/**
 * The small steps of the order screens' event chains, picked by the kind fixed at construction.
 * For the address list (ItemListFragment): kinds 9, 11 and 14 take a view event as a TypedEvent;
 * 10 keeps the address text changes, 7 only those with some text; 8 and 12 give the typed text;
 * 13 keeps an empty text (the hints are shown again); 15 keeps the choice of a hint.
 * For the preorders list (PreorderFragment): 1 and 2 give the driver's orders and the feed's
 * offers the list shows (the visible ones); as combiners, 3 joins them into one list, 4 pairs the
 * chosen kind with the screen state, and 0 gives the list shown for the chosen kind; 5 makes the
 * filter row of the chosen kind and the joined list (ActionListener 6 pairs them). For the profile screen (UserInfoPresenter), 27 maps an account update to
 * whether the account is active.
 */
public final class MultiFunctionAdapter implements p60.h_2, p60.i_2, p60.c_2 {

    public final int kind;

    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            case 8:
            case 12:
                return (String) ((TypedEvent) obj).payload;
            case 1:
            case 2:
                return ((java.util.Collection<?>) obj).stream().filter(entry -> ((app.orders.Entry) entry).isVisible())
                        .collect(java.util.stream.Collectors.toList());
            case 5: {
                // A group for each kind, with the count of its jobs; the chosen kind is the one
                // selected.
                app.expiry.ExpiryDate chosen = (app.expiry.ExpiryDate) obj;
                java.util.List<Object> groups = new java.util.ArrayList<>();
                for (jobs.JobType kind : jobs.JobType.values()) {
                    long count = ((java.util.Collection<?>) chosen.second).stream().filter(job -> ((jobs.Job) job).type() == kind).count();
                    groups.add(new app.expiry.ExpiryDate(kind, (int) count));
                }
                return m60.m.q(new events.FilterEvent(groups, jobs.JobType.valueOf(((Enum<?>) chosen.first).name())));
            }
            case 27:
                // guess: the profile screen's account updates, as whether the account is active
                // (its fields are editable then)
                return ((model.Account) obj).active;
            case 9:
            case 11:
            case 14:
                return (TypedEvent) obj;
            default:
                throw new IllegalStateException("Not a mapping kind: " + this.kind);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The jobs of the chosen kind.
                return ((java.util.Collection<?>) first).stream().filter(entry -> ((app.orders.Entry) entry).getKind() == second)
                        .collect(java.util.stream.Collectors.toList());
            case 3: {
                java.util.ArrayList<Object> items = new java.util.ArrayList<>((java.util.Collection) first);
                items.addAll((java.util.Collection) second);
                return items;
            }
            case 4:
                return new android.util.Pair<>(first, second);
            default:
                throw new IllegalStateException("Not a combiner kind: " + this.kind);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 7: {
                TypedEvent event = (TypedEvent) obj;
                return event.type == AddressAction.ADDRESS_VALUE_CHANGED
                        && event.payload != null && !((String) event.payload).trim().isEmpty();
            }
            case 10:
                return ((TypedEvent) obj).type == AddressAction.ADDRESS_VALUE_CHANGED;
            case 13:
                return ((String) obj).trim().isEmpty();
            case 15:
                return ((TypedEvent) obj).type == AddressAction.SELECT_HINT;
            default:
                throw new IllegalStateException("Not a filter kind: " + this.kind);
        }
    }
}
