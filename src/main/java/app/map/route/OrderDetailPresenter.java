/*
 * Presenter of the order detail screen: it fills the views built by createBinder from order events
 * and shows dialogs for payment and order-state prompts. The constructor sets fixed titles and
 * icons, and hides the contact controls and the banner until events show them. bindEvents turns
 * clicks, the details toggle and dialog results into one event stream. handle reads the
 * OrderAction and payload of each CustomerFeeEvent and, by the action's ordinal, updates the
 * status texts, the contact block, the route stop list or the fare rows. Once an order-type or
 * status dialog has been shown, actionPending stops the payment dialogs from appearing.
 */
package app.map.route;

import app.ui.actions.CustomerContactAction;
import app.compat2.KindedAdapter;
import api.Charge;
import api.ChargeType;
import api.ContactInfo;
import api.FareDetails;
import app.api.ItemRecord;
import app.api.OrderStatus;
import api.OrderType;
import model.Payment;
import model.PaymentStatus;
import api.Route;
import entities.OrderError;
import avatars.Avatars;
import billing.PaymentMethodLabels;
import booking.BookingChecks;
import app.booking.BookingStatuses;
import app.booking.Validator;
import dialogactions.DialogAction;
import app.dialog.ActionResult;
import app.dialog.ActionStyle;
import app.booking.screen.Dispatcher;
import app.booking.screen.ItemSupplier;
import app.di.AppComponent;
import dialogs.ConfirmDialog;
import dialogs.ChoiceDialog;
import dialogs.MessageDialog;
import app.ui.events.CustomerFeeEvent;
import app.ui.events.OrderAction;
import app.factory2.ComposerFactory;
import app.format.DistanceFormatter;
import formatting.DateFormatter;
import formatting.RideDataFormatter;
import app.format.NumberFormatter;
import formatting.PriceFormatter;
import app.holder.MultiHolder;
import labels.LabelResources;
import app.model.MessageStyle;
import model.Location;
import app.model.Money;
import app.core.Dependencies;
import app.bus.TypedEvent;
import app.orders.Order;
import payments.ExtraRows;
import address.AddressResolver;
import app.presenter.base.ScreenPresenter;
import reactive.Single;
import app.order2.EventSupplier;
import app.order2.StateSelector;
import app.session2.RideStateHolder;
import status.OrderSummary;
import stops.StopLabelFormatter;
import strings.DataSource;
import app.text.TextResources;
import ui.BaseBinder;
import ui.ClickableScreen;
import ui.LabelScreen;
import ui.ModeScreen;
import ui.PropertyScreen;
import ui.TextField2;
import ui.ViewModelSubjects;
import util.Lists;
import app.money.Pair;
import util.TextValue;
import app.money.StringTrimmer;


import com.google.android.gms.internal.mlkit_vision_face_bundled.af_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.cd_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.d1_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.we_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.yc_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderDetailPresenter extends ScreenPresenter {
    /**
     * Builds the payment dialogs for ordinals 11 to 15. It is made once from settings, labels,
     * texts and ride data.
     */
    public final Validator summaryFormatter;
    /**
     * Gives route stops their address text and, through placeResolver, their extra place text. The
     * constructor sets placeResolver, and the route case uses it for every stop.
     */
    public final StopLabelFormatter stopLabels;
    /**
     * Set to true when the order-type dialog (ordinal 16) or the status dialog (ordinal 17) is
     * shown. While it is true, ordinals 11 to 15 show no dialog. Nothing in this class clears it.
     */
    public boolean actionPending;
    /**
     * waypoints, items and currentLocation start empty or null. They are replaced only in handle,
     * each time before a MapRouteRenderer holding this presenter is handed to the lifecycle.
     */
    public List waypoints = Collections.emptyList();

    public List items = Collections.emptyList();
    public Location currentLocation;
    public final MapRouteRenderer updateCallback;


    public OrderDetailPresenter(Dependencies context, AppComponent component) {
        super(context);
        summaryFormatter = new Validator(stateHolder.getSettings(), getLabels(), getTexts(), stateHolder.getRideData());
        stopLabels = new StopLabelFormatter(getLabels(), stateHolder.getFareFormatter());
        updateCallback = new MapRouteRenderer(this, 0);
        // Must be set before the first order reaches handle, because the route case calls resolve
        // on this resolver for every stop and for the added drop-off.
        stopLabels.placeResolver = (AddressResolver) component.tokenProvider.get();
        // The cast holds because binder is the OrderDetailViews that createBinder returns. Each
        // view used below is assigned there or taken from the base.
        OrderDetailViews views = (OrderDetailViews) binder;
        views.backButton.setValue(icons.get("ARROW_LEFT"));
        TextResources texts = getTexts();
        views.titleText.setValue(texts.detailsTitle());
        views.subtitleText.setValue(texts.contactTitle());
        // Until events arrive, the avatar shows a placeholder and is disabled. The call and
        // message buttons stay hidden until the contact case of handle sets them, and the banner
        // stays hidden.
        views.avatarImage.image.set(icons.get("AVATAR_PLACEHOLDER"));
        views.avatarImage.setEnabled(false);
        views.callButton.setVisible(false);
        views.callButton.setValue(icons.get("IC_CALL"));
        views.messageButton.setVisible(false);
        views.messageButton.setValue(icons.get("IC_MESSAGE"));
        views.bannerView.setVisible(false);
        views.priceText.setValue(texts.priceTitle());
        // Each list gets its own adapter. handle fills detailsList with DetailRow items and
        // routeMap with RouteStop items.
        views.detailsList.itemAdapter = new KindedAdapter(6);
        views.routeMap.itemAdapter = new KindedAdapter(7);
        register(new Dispatcher(new MapRouteRenderer(this, 1), 9));
    }

    @Override
    public final BaseBinder createBinder() {
        OrderDetailViews views = new OrderDetailViews(this);
        views.titleText = new TextField2(views, new StateSelector(12));
        views.statusText = new TextField2(views, new StateSelector(21));
        views.detailText = new ModeScreen(views, new StateSelector(22));
        // The only animated screen; bindEvents binds it as a toggle instead of a click.
        views.listView = views.createAnimatedScreen(new StateSelector(23));
        views.detailsList = new ViewModelSubjects(views, new StateSelector(24));
        views.subtitleText = new TextField2(views, new StateSelector(25));
        views.avatarImage = new LabelScreen(views, new StateSelector(13));
        views.callButton = new ClickableScreen(views, new StateSelector(14));
        views.messageButton = new ClickableScreen(views, new StateSelector(15));
        views.bannerView = new PropertyScreen(views, new StateSelector(16));
        views.phoneText = new TextField2(views, new StateSelector(17));
        views.priceText = new TextField2(views, new StateSelector(18));
        views.distanceText = new TextField2(views, new StateSelector(19));
        views.routeMap = new ViewModelSubjects(views, new StateSelector(20));
        return views;
    }

    @Override
    public Single bindEvents() {
        MultiHolder holder = new MultiHolder(this, new ComposerFactory(1));
        OrderDetailViews views = (OrderDetailViews) binder;
        holder.bindClick(views.backButton, CustomerContactAction.EXIT);
        holder.bindClick(views.cancelButton, CustomerContactAction.LAUNCH_ORDER_CANCELLATION);
        holder.bindToggle(views.listView, CustomerContactAction.SWITCH_DETAILS);
        holder.bindClick(views.callButton, CustomerContactAction.CALL_CUSTOMER);
        holder.bindClick(views.messageButton, CustomerContactAction.MESSAGE_CUSTOMER);
        // Results come from the same dialogHost that handle shows its dialogs on, so choices made
        // in those dialogs come back through this stream.
        holder.merge(views.dialogHost.results);
        return holder.build();
    }

    @Override
    public final void handle(TypedEvent event) {
        Object content = ((CustomerFeeEvent) event).payload;
        OrderAction action = (OrderAction) ((CustomerFeeEvent) event).type;
        // The cases are tied to the declaration order of OrderAction, so inserting or reordering
        // constants there changes which branch runs.
        int actionTag = action.ordinal();
        RideStateHolder rideState = stateHolder;
        Validator summary = summaryFormatter;
        BaseBinder views = binder;

        switch (actionTag) {
            // Ordinal 0: the Boolean payload sets the busy indicator's active state.
            case 0:
                ((OrderDetailViews) views).busyIndicator.activeProperty.set((Boolean) content);
                return;
            // Ordinal 1: shows the order's status line and formatted price, or hides them when the
            // order is null.
            case 1: {
                Order order = (Order) content;
                // With no order, the status, detail and list views are all hidden, and the list is
                // disabled so it cannot be toggled.
                if (order == null) {
                    OrderDetailViews views3 = (OrderDetailViews) views;
                    PropertyScreen statusScreen = views3.statusText;
                    PropertyScreen listScreen = views3.listView;
                    statusScreen.setVisible(false);
                    views3.detailText.setVisible(false);
                    listScreen.setVisible(false);
                    listScreen.setEnabled(false);
                    return;
                }
                String status = d1_2.b(
                        new OrderSummary(
                                e1_2.a(order),
                                order.getPayments(),
                                order.getStatus(),
                                order.getEstimate(),
                                null),
                        new StateSelector(27),
                        rideState.getSettings(),
                        rideState.getRideData(),
                        false);
                OrderDetailViews views2 = (OrderDetailViews) views;
                PropertyScreen statusScreen = views2.statusText;
                PropertyScreen listScreen = views2.listView;
                ModeScreen detailScreen = views2.detailText;
                statusScreen.setValue(status);
                // The status line is shown only when it has text, so an empty status leaves no
                // blank row.
                views2.statusText.setVisible(StringTrimmer.hasText(status));
                String address = rideState.getRideData().format(order.getPrice());
                boolean hasAddress = StringTrimmer.hasText(address);
                detailScreen.setValue(address);
                detailScreen.setStyle(MessageStyle.SUCCESS);
                // Detail text visibility and list visibility and enablement all follow whether the
                // formatted value has text. If it is empty, all three are hidden and the list
                // cannot be used.
                detailScreen.setVisible(hasAddress);
                listScreen.setVisible(hasAddress);
                listScreen.setEnabled(hasAddress);
                return;
            }
            // Ordinals 2, 3 and 4 differ only in text and style: searching with NORMAL, failed
            // with ERROR, and found with SUCCESS. Each formats the Money payload into the detail
            // text and leaves visibility as it was.
            case 2: {
                OrderDetailViews views4 = (OrderDetailViews) views;
                views4.statusText.setValue(getTexts().searchingStatus());
                views4.detailText.setValue(rideState.getRideData().format((Money) content));
                views4.detailText.setStyle(MessageStyle.NORMAL);
                return;
            }
            case 3: {
                OrderDetailViews views5 = (OrderDetailViews) views;
                views5.statusText.setValue(getTexts().failedStatus());
                views5.detailText.setValue(rideState.getRideData().format((Money) content));
                views5.detailText.setStyle(MessageStyle.ERROR);
                return;
            }
            case 4: {
                OrderDetailViews views6 = (OrderDetailViews) views;
                views6.statusText.setValue(getTexts().foundStatus());
                views6.detailText.setValue(rideState.getRideData().format((Money) content));
                views6.detailText.setStyle(MessageStyle.SUCCESS);
                return;
            }
            // Ordinal 5: fills the contact block, the route stops and the drop distance from the
            // order.
            case 5: {
                Order order2 = (Order) content;
                Order.Contact permissions = order2.getContactPermissions();
                ContactInfo phone = order2.customer.getContact();

                String driverPhone = phone == null ? null : phone.phoneNumber;
                ContactInfo phone2 = order2.customer.getContact();
                String driverName = phone2 == null ? null : phone2.displayName;

                // Contact is shown when the customer contact has a phone or a name. For an
                // in-progress order in an assigned status, the item's showsContact flag then
                // decides, so that flag can only hide contact that would otherwise show.
                boolean showContactInfo = StringTrimmer.hasText(driverPhone) || StringTrimmer.hasText(driverName);
                if (showContactInfo && order2.isInProgress()) {
                    OrderStatus status3 = order2.getStatus();
                    if (BookingStatuses.ASSIGNED_STATUSES.contains(status3)) {
                        showContactInfo = order2.getDetails().item.showsContact;
                    }
                }
                OrderDetailViews views8 = (OrderDetailViews) views;
                PropertyScreen callScreen = views8.callButton;
                TextField2 distanceScreen = views8.distanceText;
                TextField2 phoneScreen = views8.phoneText;
                LabelScreen avatarScreen = views8.avatarImage;
                // Every contact control also needs showContactInfo. The call button needs flag a,
                // the message button flag b or c, and the phone text a phone with text.
                callScreen.setVisible(showContactInfo && permissions.a);
                views8.messageButton.setVisible(showContactInfo && (permissions.b || permissions.c));
                views8.subtitleText.setVisible(showContactInfo);
                avatarScreen.setVisible(showContactInfo);
                phoneScreen.setVisible(showContactInfo && StringTrimmer.hasText(driverPhone));
                // When contact is hidden, the avatar and phone values are cleared so the previous
                // order's contact is not left on screen.
                if (showContactInfo) {
                    avatarScreen.setValue(Avatars.initialsOf(driverName));
                    phoneScreen.setValue(driverPhone);
                } else {
                    avatarScreen.setValue(null);
                    phoneScreen.setValue(null);
                }
                // Stored before the stop list is built and before the renderer is handed to the
                // lifecycle.
                this.currentLocation = we_2.b(order2.getRoute(), order2.getDetails().dropOff);
                this.waypoints = Lists.from(order2.getWaypoints());
                ViewModelSubjects routeView = views8.routeMap;
                StopLabelFormatter labels = stopLabels;
                LabelResources labelSource = (LabelResources) labels.labelResources;
                ArrayList stopList = new ArrayList();
                // Each index becomes one row: index 0 is the pickup, the last index is the
                // drop-off, and any other index is a stop. With 4 stops the rows are pickup, stop
                // "1", stop "2" and drop-off. With 3 stops the middle stop has no number, because
                // numbers appear only above 3 stops.
                int stopCount = order2.getStopCount();

                for (int i = 0; i < stopCount; i++) {
                    // Index 0 is tested first, so with a single stop that row is a pickup and not
                    // a drop-off.
                    String label = i == 0
                            ? labelSource.pickupLabel()
                            : i == stopCount - 1
                            ? labelSource.dropOffLabel()
                            : labelSource.stopLabel();
                    String address = labels.addressAt(order2, i);
                    Pair stopType;
                    if (i == 0) {
                        stopType = new Pair(StopType.PICK_UP, null);
                    } else if (i == stopCount - 1) {
                        stopType = new Pair(StopType.DROP_OFF, null);
                    } else {
                        // The stop number is part of the row identity in RouteStop.isSameItem.
                        // Going from 3 to 4 stops therefore changes the identity of the middle
                        // rows.
                        String stopNumber = stopCount > 3 ? String.valueOf(i) : null;
                        stopType = new Pair(StopType.STOP, stopNumber);
                    }
                    AddressResolver locationFormatter = (AddressResolver) labels.placeResolver;
                    Location resolvedLocation;
                    // The location for the extra text matches the row's kind: the pickup, the
                    // route end, or the stop at index i. If resolve returns null, the extra text
                    // is null.
                    if (i == 0) {
                        resolvedLocation = order2.getPickupLocation();
                    } else if (i == stopCount - 1) {
                        resolvedLocation = we_2.b(order2.getRoute(), null);
                    } else {
                        resolvedLocation = order2.getStopLocation(i);
                    }
                    TextValue address1 = locationFormatter.resolve(resolvedLocation);
                    String extra = address1 != null ? address1.getText() : null;
                    stopList.add(new RouteStop(label, address, stopType, extra));
                }
                Location destination = we_2.b(order2.getRoute(), order2.getDetails().dropOff);
                // With fewer than two stops the loop made no drop-off row, so one is added for a
                // known destination, using address index stopCount. With 1 stop the rows are
                // pickup, then this drop-off. With 0 stops this is the only row.
                if (destination != null && order2.getStopCount() < 2) {
                    String label = labelSource.dropOffLabel();
                    String address = labels.addressAt(order2, stopCount);
                    Pair stopType = new Pair(StopType.DROP_OFF, null);
                    TextValue destinationText = ((AddressResolver) labels.placeResolver).resolve(destination);
                    String extra = destinationText != null ? destinationText.getText() : null;
                    stopList.add(new RouteStop(label, address, stopType, extra));
                }
                routeView.setValue(stopList);
                getLifecycle().ifPresent(new MapRouteRenderer(this, 3));
                double distanceValue = order2.getDropDistance();
                // The distance text is shown only above 1.0, but it is formatted and set in either
                // case.
                distanceScreen.setVisible(distanceValue > 1.0);
                distanceScreen.setValue(rideState.getDriverData().formatDistance(distanceValue));
                return;
            }
            // Ordinal 6: the details list shows only the rows built by ExtraRows.
            case 6:
                {
                    OrderDetailViews views12 = (OrderDetailViews) views;
                    ViewModelSubjects scrollable = views12.detailsList;
                    Order order3 = (Order) content;
                    DataSource scrollable2 = rideState.getSettings();
                    LabelResources scrollable3 = getLabels();
                    TextResources scrollable4 = getTexts();
                    DateFormatter scrollable5 = rideState.getFareFormatter();
                    scrollable.setItems(ExtraRows.build(order3, scrollable2, scrollable3, scrollable4, scrollable5));
                    return;
                }
            // Ordinal 7: builds the full fare breakdown. Rows appear in the order they are added,
            // each only when its value exists, and the ExtraRows rows come last, as in ordinal 6.
            case 7:
                {
                    Order order = (Order) content;
                    ViewModelSubjects layout = ((OrderDetailViews) views).detailsList;
                    DataSource ds = rideState.getSettings();
                    LabelResources labels = getLabels();
                    TextResources texts = getTexts();
                    RideDataFormatter rd = rideState.getRideData();
                    PriceFormatter pricing = rideState.getPricing();
                    // Chosen by the order's own distance unit, so the distance row uses the
                    // order's unit.
                    DistanceFormatter distances = rideState.getDistanceLocalizator(order.getDetails().distanceUnit);
                    NumberFormatter nf = rideState.getDriverData();
                    DateFormatter fareFmt = rideState.getFareFormatter();
                    ItemRecord userData = order.getDetails().item;
                    FareDetails fare = order.getDetails().fare;
                    ArrayList rows = new ArrayList();
                    Money pickup = order.getPrice();
                    // The order amount row needs both a price and an item: it shows the item's
                    // amount in the price's currency.
                    Money orderFrom = pickup != null && userData != null
                            ? new Money(userData.amount, pickup.currency) : null;
                    if (orderFrom != null) {
                        String key = ds.orderAmountLabel();
                        String val = rd.format(orderFrom);
                        DetailRow row = new DetailRow(key, val);
                        rows.add(row);
                    }
                    // Total and distance come from the fare's Long fields. The total is formatted
                    // by pricing and the distance by the unit-specific formatter, without the flag
                    // passed as false.
                    Long total = fare != null ? fare.total : null;
                    if (total != null) {
                        String footKey = ds.totalLabel();
                        String footVal = pricing.format(total);
                        DetailRow fRow = new DetailRow(footKey, footVal);
                        rows.add(fRow);
                    }
                    Long waypointCount = fare != null ? fare.distance : null;
                    if (waypointCount != null) {
                        String navKey = ds.distanceLabel();
                        String navVal = distances.format(waypointCount.longValue(), false);
                        DetailRow navRow = new DetailRow(navKey, navVal);
                        rows.add(navRow);
                    }
                    if (userData != null) {
                        String phoneKey = texts.itemLabel();
                        String phoneVal = af_2.a(userData.type, userData.subtype, userData.variant, ds);
                        DetailRow phoneRow = new DetailRow(phoneKey, phoneVal);
                        rows.add(phoneRow);
                    }
                    Money bonus = fare != null ? fare.bonus : null;
                    if (fare != null && bonus != null) {
                        String chargeKey = ds.bonusLabel();
                        String chargeVal = rd.format(bonus);
                        DetailRow chargeRow = new DetailRow(chargeKey, chargeVal);
                        rows.add(chargeRow);
                    }
                    Money distance = fare != null ? fare.distanceFare : null;
                    // A distance fare of zero or less gives no row. Otherwise the row reads the
                    // route length, then the fare in brackets, with 0.0 meters when the order has
                    // no route.
                    Money validDistance = distance != null && distance.amount > 0L ? distance : null;
                    if (validDistance != null) {
                        Route route = order.getRoute();
                        double meters = route != null ? route.length : 0.0;
                        String meterText = rd.format(validDistance);
                        String distKey = ds.distanceFareLabel();
                        String distVal = nf.formatLength(meters) + " (" + meterText + ")";
                        DetailRow distRow = new DetailRow(distKey, distVal);
                        rows.add(distRow);
                    }
                    // A flagged item adds a row that has only a label and empty text.
                    boolean helpState = userData != null && BookingChecks.isFlagged(userData);
                    if (helpState) {
                        String helpKey = texts.flaggedLabel();
                        DetailRow helpRow = new DetailRow(helpKey, "");
                        rows.add(helpRow);
                    }
                    Money finish = fare != null ? fare.finishFare : null;
                    if (finish != null) {
                        String finKey = texts.finishFareLabel();
                        String finVal = rd.format(finish);
                        DetailRow finRow = new DetailRow(finKey, finVal);
                        rows.add(finRow);
                    }
                    Money coupon = fare != null ? fare.coupon : null;
                    if (coupon != null) {
                        String couponKey = labels.couponLabel();
                        String couponVal = rd.format(coupon);
                        DetailRow couponRow = new DetailRow(couponKey, couponVal);
                        rows.add(couponRow);
                    }
                    Money wait = fare != null ? fare.waitFare : null;
                    if (wait != null) {
                        String waitKey = texts.waitFareLabel();
                        String waitVal = rd.format(wait);
                        DetailRow waitRow = new DetailRow(waitKey, waitVal);
                        rows.add(waitRow);
                    }
                    Money surcharge = fare != null ? fare.surcharge : null;
                    if (surcharge != null) {
                        String surKey = ds.surchargeLabel();
                        String surVal = rd.format(surcharge);
                        DetailRow surRow = new DetailRow(surKey, surVal);
                        rows.add(surRow);
                    }
                    double dropDistance = order.getDropDistance();
                    // Uses the same 1.0 threshold as the distance text in ordinal 5.
                    if (dropDistance > 1.0) {
                        String dropKey = texts.dropDistanceLabel();
                        String dropVal = nf.formatDistance(dropDistance);
                        DetailRow dropRow = new DetailRow(dropKey, dropVal);
                        rows.add(dropRow);
                    }
                    // Only payments with status PAID get a row, labelled by payment type and
                    // showing the paid amount.
                    for (Payment payment : (ArrayList<Payment>) order.getPayments()) {
                        boolean isPaid = payment.status == PaymentStatus.PAID;
                        if (isPaid) {
                            String payKey = PaymentMethodLabels.labelFor(payment.type, ds);
                            String payVal = rd.format(payment.amount);
                            DetailRow payRow = new DetailRow(payKey, payVal);
                            rows.add(payRow);
                        }
                    }
                    FareDetails feeStructure = order.getDetails().fare;
                    List charges = feeStructure != null ? feeStructure.charges : null;
                    // A missing charge list is treated as empty, so the loop below runs zero
                    // times.
                    if (charges == null) {
                        charges = new ArrayList();
                    }
                    for (Object chargeObj : charges) {
                        Charge charge = (Charge) chargeObj;
                        // TRANSACTIONAL charges never get a row. Every other type is shown,
                        // subject to the cancellation rule below.
                        ChargeType chargeType = charge.type;
                        // Cancellation charges are listed only when the order allows it
                        if (chargeType != ChargeType.TRANSACTIONAL
                                && (chargeType != ChargeType.CANCELLATION || (userData != null && userData.showsCancellationCharges))) {
                            String chargeLabel = yc_2.c(charge.type, ds);
                            String chargeCost = yc_2.b(charge, rd, nf);
                            DetailRow costRow = new DetailRow(chargeLabel, chargeCost);
                            rows.add(costRow);
                        }
                    }
                    rows.addAll(ExtraRows.build(order, ds, labels, texts, fareFmt));
                    layout.setItems(rows);
                    return;
                }
            // Ordinal 8: the list payload is stored in items before the renderer holding this
            // presenter is given to the lifecycle.
            case 8:
                this.items = (List) content;
                getLifecycle().ifPresent(new MapRouteRenderer(this, 2));
                return;
            // Ordinal 9: the Boolean payload sets the banner's active state. Its visibility is not
            // changed here.
            case 9: {
                Boolean announcementVisible = (Boolean) content;
                ((OrderDetailViews) views).bannerView.activeProperty.set(announcementVisible);
                return;
            }
            // Ordinal 10: true shows the cancel button with its text, and false clears the text
            // and hides the button.
            case 10: {
                if ((Boolean) content) {
                    OrderDetailViews views11 = (OrderDetailViews) views;
                    views11.cancelButton.setValue(getTexts().cancelOrderText());
                    views11.cancelButton.setVisible(true);
                    return;
                }
                OrderDetailViews views10 = (OrderDetailViews) views;
                views10.cancelButton.setValue(null);
                views10.cancelButton.setVisible(false);
                return;
            }
            // Ordinals 11 to 15 each show one payment dialog built by summaryFormatter, but only
            // while actionPending is false. Otherwise the event is dropped.
            case 11:
                if (!actionPending) {
                    MessageDialog paymentChanged = summary.buildMessageDialog();
                    ((OrderDetailViews) views).dialogHost.show(paymentChanged);
                }
                break;
            // Ordinal 16: sets actionPending before showing the order-type message, so later
            // payment dialogs are suppressed.
            case 16: {
                OrderType orderType = (OrderType) content;
                actionPending = true;
                EventSupplier retryAction = new EventSupplier(9);
                String retryLabel = rideState.getSettings().confirmLabel();
                ActionResult retry = new ActionResult(retryLabel, ActionStyle.PRIMARY);
                DialogAction retryBtn = new DialogAction(retryAction, retry);
                String retryText = getTexts().orderTypeTitle();
                TextResources texts = getTexts();
                // Order type ordinals 0 and 1 have their own texts. Any other type shows its
                // toString text.
                int typeNum = orderType.ordinal();
                String typeStr = (typeNum == 0) ? texts.primaryTypeMessage() :
                                 (typeNum == 1) ? texts.secondaryTypeMessage() :
                                 orderType.toString();
                MessageDialog retryOffer = new MessageDialog(retryText, typeStr, retryBtn);
                ((OrderDetailViews) views).dialogHost.show(retryOffer);
                return;
            }
            case 12:
                if (!actionPending) {
                    ConfirmDialog paymentChange = summary.buildConfirmDialog(new EventSupplier(10), new EventSupplier(11));
                    ((OrderDetailViews) views).dialogHost.show(paymentChange);
                }
                break;
            case 13: {
                List paymentMethods = (List) content;
                if (!actionPending) {
                    ConfirmDialog methodsOffer = summary.buildListDialog(new StateSelector(26), new EventSupplier(8), paymentMethods);
                    ((OrderDetailViews) views).dialogHost.show(methodsOffer);
                    return;
                }
                break;
            }
            case 14:
                if (!actionPending) {
                    ChoiceDialog paymentOffer = summary.buildPromptDialog(new StateSelector(28), new EventSupplier(12));
                    ((OrderDetailViews) views).dialogHost.show(paymentOffer);
                    return;
                }
                break;
            case 15: {
                Money address = (Money) content;
                if (!actionPending) {
                    ConfirmDialog addressOffer = summary.buildAmountDialog(new ItemSupplier(1, address), new EventSupplier(7), address);
                    ((OrderDetailViews) views).dialogHost.show(addressOffer);
                    return;
                }
                break;
            }
            // Ordinal 17: blocks payment dialogs as ordinal 16 does, then shows a status message
            // built from the Pair's status and error, with one confirm button.
            case 17: {
                Pair stopPair = (Pair) content;
                actionPending = true;
                OrderStatus orderStatus = (OrderStatus) stopPair.first;
                OrderError orderData = (OrderError) stopPair.second;
                EventSupplier followAction = new EventSupplier(6);
                String followLabel = rideState.getSettings().confirmLabel();
                ActionResult follow = new ActionResult(followLabel, ActionStyle.PRIMARY);
                DialogAction followBtn = new DialogAction(followAction, follow);
                String followTitle = getTexts().statusTitle();
                TextResources texts2 = getTexts();
                DataSource stops = rideState.getSettings();
                String followText = cd_2.a(orderStatus, orderData, texts2, stops);
                MessageDialog followOffer = new MessageDialog(followTitle, followText, followBtn);
                ((OrderDetailViews) views).dialogHost.show(followOffer);
                return;
            }
            // Ordinals above 17 are ignored.
            default:
                return;
        }
    }
}
