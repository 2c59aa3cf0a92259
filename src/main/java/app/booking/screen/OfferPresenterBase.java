/*
 * Holds the offer presenters' shared screen logic. It keeps the screen host and the view model,
 * sets the starting icons and star visibility, fills the common offer labels from an order in
 * bindOffer, and shows the unavailable notice. canCancel and hasNoThirdParty are static rules on
 * an order that subclasses also use for button visibility. The constructor body casts model, so
 * createBinder must already have run by then.
 */
package app.booking.screen;

import address.AddressResolver;

import com.google.android.gms.internal.mlkit_vision_face_bundled.af_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.j0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.we_2;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;

import dialogactions.DialogAction;

import dialogs.MessageDialog;

import entities.AgentType;
import entities.DisplayPolicy;
import app.api.ItemRecord;
import entities.OrderAgent;

import app.icons.IconSet;

import java.util.ArrayList;

import app.orders.OrderModel;


import presenter.ScreenPresenter;

import app.order2.EventSupplier;

import screen.ScreenHost;

import strings.DataSource;

import trip.CancellationFee;

import app.money.StringTrimmer;
import util.TextValue;

public abstract class OfferPresenterBase extends ScreenPresenter {

    /**
     * Written by subclasses (OfferPresenter event 0); false until then.
     */
    public boolean cancellable = false;

    /**
     * Has no initializer here, and bindOffer calls it directly, so it must be set before any order
     * is bound.
     */
    public AddressResolver addressResolver;

    /**
     * The offer screen's view model, what createViewModel made; the offer presenters read it as
     * model (the base's model is the screen's icons). Set by createBinder while the base
     * constructor runs, so no initializer here.
     */
    public j3.ScreenHost model;

    /** The parts the screen was made with (ride state, icons, scheduler); the offer dialogs take it. */
    private final ScreenHost host;

    public final ScreenHost getHost() {
        return host;
    }

    /**
     * Keeps the binder made by the superclass in model as well as returning it.
     */
    @Override
    public j3.ScreenHost createBinder() {
        model = super.createBinder();
        return model;
    }

    /**
     * The host is stored only after super returns, so getHost yields null for anything the
     * superclass constructor calls.
     */
    public OfferPresenterBase(ScreenHost view) {
        super(view);
        this.host = view;

        IconSet stringSource = icons;

        ((OfferViewModelBase) model).cancelAction.setValue(stringSource.get("CROSS"));

        ((OfferViewModelBase) model).callToggle.setIcon(stringSource.get("IC_STAR_STROKE"));

        ((OfferViewModelBase) model).starState.setVisible(false);
    }

    /**
     * Each label gets a visibility and a value from the same piece of data, so a missing piece
     * hides its view; the vehicle, route and status views are always hidden here.
     */
    public final void bindOffer(OrderModel order) {
        boolean isPaymentAvailable = shouldShowStar(order);

        TextValue address = addressResolver.resolve(order.getAddressKey());
        String duration = address == null ? null : address.getText();
        // eta and distance are computed only when shouldShowStar is true, which it always is in
        // this class.
        String eta = !isPaymentAvailable ? null : j0_2.d(order, addressResolver, services.getSettings(), services.getRouteData());

        String distance;
        if (!isPaymentAvailable) {
            distance = null;
        } else {
            TextValue distanceState = addressResolver.resolve(we_2.b(order.getDetails(), null));
            distance = distanceState != null ? distanceState.getText() : null;
        }

        ((OfferViewModelBase) model).durationText.setVisible(duration != null);
        ((OfferViewModelBase) model).durationText.setValue(duration);

        ((OfferViewModelBase) model).etaText.setVisible(eta != null);
        ((OfferViewModelBase) model).etaText.setValue(eta);

        ((OfferViewModelBase) model).addressText.setVisible(distance != null);
        ((OfferViewModelBase) model).addressText.setValue(distance);

        ItemRecord route = order.getItem();
        ((OfferViewModelBase) model).pickupText.setValue(af_2.a(route.title, route.subtitle, route.details, services.getSettings()));

        String vehicle_notes = order.getVehicleNotes();
        ((OfferViewModelBase) model).vehicleNoteText.setVisible(StringTrimmer.hasText(vehicle_notes));
        ((OfferViewModelBase) model).vehicleNoteText.setValue(vehicle_notes);

        // One canCancel result decides both the driver name line and the dropoff line.
        boolean canCancel = canCancel(order);

        ((OfferViewModelBase) model).driverNameText.setVisible(canCancel);

        String driverText = !canCancel ? null : j0_2.a(order, services.getRideData());
        ((OfferViewModelBase) model).driverNameText.setValue(driverText);

        boolean showRating = order.getDetails().rating != null;

        ((OfferViewModelBase) model).ratingText.setVisible(showRating);
        ((OfferViewModelBase) model).tipText.setVisible(showRating);

        ((OfferViewModelBase) model).tipText.setValue(
                getTexts().getRatingLabel()
        );

        ((OfferViewModelBase) model).ratingText.setValue(
                !showRating ? null : services.getRideData().formatRating(order.getDetails().rating)
        );

        ((OfferViewModelBase) model).dropoffText.setVisible(canCancel);
        String dropoff = null;

        // A confirmed order shows the settings' confirmed text, and any other order a tilde.
        if(canCancel) {
            DataSource settings = services.getSettings();
            dropoff = order.isConfirmed() ? settings.getConfirmedText() : "~";
        }

        ((OfferViewModelBase) model).dropoffText.setValue(dropoff);

        ((OfferViewModelBase) model).vehicleText.setVisible(false);

        ((OfferViewModelBase) model).routeToggle.setVisible(false);

        ((OfferViewModelBase) model).statusToggle.setVisible(false);

        ((OfferViewModelBase) model).surgeText.setVisible(order.hasSurge());
        ((OfferViewModelBase) model).surgeText.setValue(order.hasSurge() ? getTexts().getSurgeText() : null);
    }

    /**
     * True only when the item policy is null or ALWAYS and a cancellation fee exists. For example,
     * policy ALWAYS with a fee gives true; any other policy, or no fee, gives false.
     */
    public static boolean canCancel(OrderModel order) {
        DisplayPolicy cancelability = order.getItem().policy;
        CancellationFee v = order.getCancellationFee();

        boolean clientCancelsAlways
                = cancelability != null && cancelability != DisplayPolicy.ALWAYS;

        boolean orderAcceptedBeforeServer = v == null;

        return !(clientCancelsAlways || orderAcceptedBeforeServer);
    }

    /**
     * False only when the agent list holds exactly one THIRD_PARTY agent; a null or empty list,
     * two agents, or one agent of another type gives true.
     */
    public static boolean hasNoThirdParty(OrderModel order) {
        ArrayList<OrderAgent> agentList = order.getDetails().agents;
        if(agentList == null) agentList = new ArrayList<>();

        boolean agentListEmpty = agentList.isEmpty();

        boolean singleThirdParty = agentList.size() == 1 && (agentList.get(0).type == AgentType.THIRD_PARTY);

        return agentListEmpty || !singleThirdParty;
    }

    /**
     * An overridable hook that returns true in this class.
     */
    public boolean shouldShowStar(OrderModel order) {
        return true;
    }

    /**
     * Shows a message dialog with no title, the unavailable text and one primary OK action built
     * by EventSupplier kind 22.
     */
    public void sendRequest() {
        EventSupplier factory = new EventSupplier(22);
        ActionResult result = new ActionResult(services.getSettings().ok(), ActionStyle.PRIMARY);

        MessageDialog button = new MessageDialog(
                null,
                getTexts().getUnavailableText(),
                new DialogAction(factory, result));

        ((OfferViewModelBase) model).tripStream.show(button);
    }
}
