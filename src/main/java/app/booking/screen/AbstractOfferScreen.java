package app.booking.screen;

import ui.Attachable;
import ui.ObservableScreen;
import ui.SimpleScreen;
import ui.TimelineScreen;
import ui.TripStream;

/**
 * The screen must be a TouchAwareActivityBase, because FieldGetter kinds 23 and 24 cast to it.
 */
public abstract class AbstractOfferScreen extends OfferViewModelBase {

    public final TimelineScreen ratingField;
    public final ObservableScreen ratingChip;

    /** The exit control (rideState, bound to the screen's exit state), as TripPresenter names it. */
    public final SimpleScreen exitClicks;
    /**
     * Each touch on the screen (ratingChip, FieldGetter kind 24, the swipe state the page's touches
     * run): the event source of the driver's interactions. ratingField (kind 23) is the accept time
     * line, which sends no events.
     */
    public final ObservableScreen interactions;
    /** The screen's dialog host (tripStream); its events are the choices made in its dialogs. */
    public final TripStream dialogs;
    /**
     * The screen's title line, which TripPresenter sets once. guess: the layouts have no title view
     * of their own, so it is the page's description (its content view), no text on the page.
     */
    public final binding.DisposableHandle titleLabel;
    /**
     * The footer, shown with the cancel action while the offer is not available. guess: the hold
     * state handle, which no presenter of these screens sets otherwise.
     */
    public final ui.PropertyScreen footer;

    public AbstractOfferScreen(TripPresenter presenter) {
        super(presenter);

        ratingField = new TimelineScreen(this, new FieldGetter(23));

        ratingChip = new ObservableScreen(this, new FieldGetter(24));

        exitClicks = rideState;
        interactions = ratingChip;
        dialogs = tripStream;
        titleLabel = new binding.DisposableHandle(this, screen -> ((android.app.Activity) screen).findViewById(android.R.id.content));
        footer = holdState;
    }

    /**
     * The view the screen is shown in (a modal.Modal) while it is attached, else null: the dialog
     * host's active dialog, by which TripPresenter starts its countdown only while it is shown.
     */
    public Object activeDialog;

    /** Set before the listeners attach, so TripPresenter's Dispatcher 0 sees the view. */
    @Override
    public void onBind(Object view) {
        activeDialog = view;
        super.onBind(view);
    }

    @Override
    public void onUnbind(Object view) {
        super.onUnbind(view);
        activeDialog = null;
    }

    /** Attaches the listener with this screen: it is told when the view attaches and detaches. */
    public void addLifecycleListener(Attachable listener) {
        addAttachable(listener);
    }
}
