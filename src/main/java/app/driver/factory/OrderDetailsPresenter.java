/*
 * Drives an order details screen with a main order and a linked order. The constructor fills fixed
 * labels and icons, and createViewModel binds every widget to a locator. createEventStream turns
 * widget taps into OrderActionsMenuAction events and merges in clicks from shown dialogs. onAction
 * applies incoming OrderScreenEvent updates to the shared ExtendedScreens view model. Most
 * onAction cases either copy a Boolean payload into a visible or enabled state, or assemble a
 * DialogBuilder and show it on the screen's dialog controller. The main order and the linked order
 * use parallel widgets, cases and helper calls that differ only in the action passed along.
 */
package app.driver.factory;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ed_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.we_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.xc_2;

import app.ui.actions.OrderActionsMenuAction;

import adapters.ItemAdapterFactory;

import address.AddressMapper;

import alerts.DialogBuilder;

import avatars.AvatarSource;

import blocks.AddressBlock;

import callbacks.DialogCallback;

import common.MappedAddress;
import app.money.StringTrimmer;

import customers.Customer;

import strings.DataSource;

import app.di.AppComponent;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;

import dialogactions.DialogAction;

import domain.GeoPoint;
import app.model.Money;

import formatting.DateFormats;

import helpers.DialogUtils;

import locator.Services;

import mappers.ActionMapper;

import model.CancelReason;
import model.ContactInfo;
import model.OrderSettings;
import app.api.OrderStatus;
import model.SwipeActionType;

import mvp.Action;
import mvp.ScreenFlow;

import orders.Order;

import app.ui.events.OrderScreenAction;
import orderscreen.OrderScreenEvent;

import app.driver.flow.BasePresenter;

import reactive.Single;

import app.text.TextResources;

import screens.DialogScreenModel;

import streams.OrderViewModelEventStreamBuilder;

import app.order2.EventSupplier;

import java.util.ArrayList;
import java.util.List;

import ui.BaseViewModel;
import ui.ButtonElement;
import ui.DialogHost;
import ui.IconElement;
import ui.LinkElement;
import ui.ListElement;
import ui.TextElement;
import ui.ViewElement;

import widgets.DialogController;
import widgets.LabelElement;

/**
 * Keeps no changing state of its own beyond the two final fields. Everything shown on screen lives
 * in the ExtendedScreens object held in viewModel, and every method here casts viewModel back to
 * that type before touching a widget.
 */
public final class OrderDetailsPresenter extends BasePresenter {
    /**
     * Turns stops into objects carrying a title and subtitle for the linked order's stop list in
     * case 15 of onAction. It comes from the component's tokenProvider with an unchecked cast, so
     * a provider of another type fails when the presenter is built.
     */
    public final AddressMapper addressMapper;
    /**
     * Built once in the constructor from the driver data cancel label with the secondary action
     * style.
     */
    public final ButtonSpec orderTracker;

    /**
     * After super(flow) returns, viewModel must already be an ExtendedScreens, otherwise the cast
     * below throws ClassCastException. createViewModel is the method here that builds such an
     * object. Only fixed text and icons are set; content that changes arrives later through
     * onAction.
     */
    public OrderDetailsPresenter(ScreenFlow flow, AppComponent component) {
        super(flow);
        this.addressMapper = (AddressMapper) component.tokenProvider.get();
        DataSource drivingDataSource = services.driverData();
        TextResources textResources = strings();
        this.orderTracker = new ButtonSpec(drivingDataSource.cancelLabel(), ActionStyle.SECONDARY);
        ExtendedScreens extendedScreens = (ExtendedScreens) viewModel;
        // The loading view starts hidden, and case 0 of onAction drives it from then on together
        // with the enabled state of three buttons.
        extendedScreens.loadingView.setVisible(false);
        extendedScreens.backButton.setIcon(icons.get("ARROW_LEFT"));
        extendedScreens.detailsModeButton.setText(textResources.detailsModeLabel());
        extendedScreens.cancelOrderButton.setText(textResources.cancelOrderLabel());
        extendedScreens.integrationButton.setText(textResources.integrationLabel());
        // Call and message labels come from driver data, while the other texts come from
        // TextResources. The linked order buttons below reuse exactly the same label sources as
        // their main order twins.
        extendedScreens.callButton.setText(services.driverData().callLabel());
        extendedScreens.messageButton.setText(services.driverData().messageLabel());
        extendedScreens.linkedOrderHeader.setText(textResources.linkedOrderTitle());
        extendedScreens.cancelLinkedOrderButton.setText(textResources.cancelOrderLabel());
        extendedScreens.linkedIntegrationButton.setText(textResources.integrationLabel());
        extendedScreens.callLinkedButton.setText(services.driverData().callLabel());
        extendedScreens.messageLinkedButton.setText(services.driverData().messageLabel());
        // The emergency label is a fixed literal rather than a resource string. createViewModel
        // hides the button, and only case 6 of onAction shows it.
        extendedScreens.emergencyButton.setText("SOS");
        // Sets the item factory for the linked stops list, which case 15 of onAction fills with
        // RoutePoint items.
        extendedScreens.linkedStopsList.setItemFactory(new ItemAdapterFactory(29));
    }

    @Override
    public final Single createEventStream() {
        OrderViewModelEventStreamBuilder orderViewModelEventStreamBuilder = new OrderViewModelEventStreamBuilder(this, new ActionMapper(16));
        ExtendedScreens extendedScreens = (ExtendedScreens) viewModel;
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.backButton, OrderActionsMenuAction.EXIT);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.detailsModeButton, OrderActionsMenuAction.SWITCH_DETAILS_VIEW_MODE);
        // The expand button emits the same action as the details mode button, so either of them
        // switches the details view mode.
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.expandButton, OrderActionsMenuAction.SWITCH_DETAILS_VIEW_MODE);
        // The traffic toggle is bound through subscribeToStream, while every button here goes
        // through subscribeOnScheduler.
        orderViewModelEventStreamBuilder.subscribeToStream(extendedScreens.trafficToggle, OrderActionsMenuAction.SWITCH_TRAFFIC);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.navigateButton, OrderActionsMenuAction.NAVIGATE);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.cancelOrderButton, OrderActionsMenuAction.CANCEL_ORDER);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.integrationButton, OrderActionsMenuAction.OPEN_INTEGRATION);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.swipeButton, OrderActionsMenuAction.CONFIRM_SWIPE_ACTION);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.callButton, OrderActionsMenuAction.CALL);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.messageButton, OrderActionsMenuAction.MESSAGE);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.cancelLinkedOrderButton, OrderActionsMenuAction.CANCEL_LINKED_ORDER);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.linkedIntegrationButton, OrderActionsMenuAction.OPEN_LINKED_INTEGRATION);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.callLinkedButton, OrderActionsMenuAction.CALL_LINKED);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.messageLinkedButton, OrderActionsMenuAction.MESSAGE_LINKED);
        orderViewModelEventStreamBuilder.subscribeOnScheduler(extendedScreens.emergencyButton, OrderActionsMenuAction.CALL_EMERGENCY);
        // Merges clicks from dialogs shown by onAction and the show helpers below into the same
        // stream as the buttons. This is the path by which dialog callbacks are carried alongside
        // widget events.
        orderViewModelEventStreamBuilder.addSubscription(extendedScreens.dialogs.clicks);
        return orderViewModelEventStreamBuilder.asFlowable();
    }

    @Override
    public final BaseViewModel createViewModel() {
        ExtendedScreens screens = new ExtendedScreens(this);
        ViewLocator orderPanelLocator = new ViewLocator(0);
        screens.orderPanel = new ViewElement(screens, orderPanelLocator);
        ViewLocator expandButtonLocator = new ViewLocator(2);
        screens.expandButton = new ButtonElement(screens, expandButtonLocator);
        ViewLocator noticeTextLocator = new ViewLocator(14);
        screens.noticeText = new TextElement(screens, noticeTextLocator);
        ViewLocator cancelOrderButtonLocator = new ViewLocator(26);
        screens.cancelOrderButton = new ButtonElement(screens, cancelOrderButtonLocator);
        ViewLocator integrationButtonLocator = new ViewLocator(27);
        screens.integrationButton = new ButtonElement(screens, integrationButtonLocator);
        ViewLocator customerGreetingTextLocator = new ViewLocator(28);
        screens.customerGreetingText = new TextElement(screens, customerGreetingTextLocator);
        ViewLocator customerHintTextLocator = new ViewLocator(29);
        screens.customerHintText = new TextElement(screens, customerHintTextLocator);
        ExtraViewLocator routeSectionLocator = new ExtraViewLocator(0);
        screens.routeSection = new ViewElement(screens, routeSectionLocator);
        ExtraViewLocator commentAvatarLocator = new ExtraViewLocator(1);
        screens.commentAvatar = new IconElement(screens, commentAvatarLocator);
        ExtraViewLocator commentTextLocator = new ExtraViewLocator(2);
        screens.commentText = new TextElement(screens, commentTextLocator);
        ViewLocator cancelSectionLocator = new ViewLocator(11);
        screens.cancelSection = new ViewElement(screens, cancelSectionLocator);
        ViewLocator customerNameTextLocator = new ViewLocator(22);
        screens.customerNameText = new TextElement(screens, customerNameTextLocator);
        ExtraViewLocator customerAvatarLocator = new ExtraViewLocator(3);
        screens.customerAvatar = new IconElement(screens, customerAvatarLocator);
        ExtraViewLocator callButtonLocator = new ExtraViewLocator(4);
        screens.callButton = new ButtonElement(screens, callButtonLocator);
        ExtraViewLocator messageButtonLocator = new ExtraViewLocator(5);
        screens.messageButton = new ButtonElement(screens, messageButtonLocator);
        ExtraViewLocator contactSectionLocator = new ExtraViewLocator(6);
        screens.contactSection = new ViewElement(screens, contactSectionLocator);
        ExtraViewLocator commentBubbleLocator = new ExtraViewLocator(7);
        screens.commentBubble = new TextElement(screens, commentBubbleLocator);
        ExtraViewLocator linkedContactSectionLocator = new ExtraViewLocator(8);
        screens.linkedContactSection = new ViewElement(screens, linkedContactSectionLocator);
        ExtraViewLocator linkedOrderHeaderLocator = new ExtraViewLocator(9);
        screens.linkedOrderHeader = new TextElement(screens, linkedOrderHeaderLocator);
        ViewLocator linkedStopsListLocator = new ViewLocator(1);
        screens.linkedStopsList = new ListElement(screens, linkedStopsListLocator);
        ViewLocator linkedTimeTextLocator = new ViewLocator(3);
        screens.linkedTimeText = new TextElement(screens, linkedTimeTextLocator);
        ViewLocator cancelLinkedOrderButtonLocator = new ViewLocator(4);
        screens.cancelLinkedOrderButton = new ButtonElement(screens, cancelLinkedOrderButtonLocator);
        ViewLocator linkedIntegrationButtonLocator = new ViewLocator(5);
        screens.linkedIntegrationButton = new ButtonElement(screens, linkedIntegrationButtonLocator);
        ViewLocator linkedOrderSectionLocator = new ViewLocator(6);
        screens.linkedOrderSection = new ViewElement(screens, linkedOrderSectionLocator);
        ViewLocator linkedCustomerNameTextLocator = new ViewLocator(7);
        screens.linkedCustomerNameText = new TextElement(screens, linkedCustomerNameTextLocator);
        ViewLocator linkedCustomerAvatarLocator = new ViewLocator(8);
        screens.linkedCustomerAvatar = new IconElement(screens, linkedCustomerAvatarLocator);
        ViewLocator callLinkedButtonLocator = new ViewLocator(9);
        screens.callLinkedButton = new ButtonElement(screens, callLinkedButtonLocator);
        ViewLocator messageLinkedButtonLocator = new ViewLocator(10);
        screens.messageLinkedButton = new ButtonElement(screens, messageLinkedButtonLocator);
        ViewLocator linkedOrderPanelLocator = new ViewLocator(12);
        screens.linkedOrderPanel = new ViewElement(screens, linkedOrderPanelLocator);
        ViewLocator linkedCommentTextLocator = new ViewLocator(13);
        screens.linkedCommentText = new TextElement(screens, linkedCommentTextLocator);
        ViewLocator addressHeaderLocator = new ViewLocator(15);
        // addressHeader is stored both as a screens field, which case 9 of onAction toggles, and
        // as the header passed to the AddressBlock below.
        ViewElement addressHeader = screens.addressHeader = new ViewElement(screens, addressHeaderLocator);
        ViewLocator navigateButtonLocator = new ViewLocator(16);
        screens.navigateButton = new ButtonElement(screens, navigateButtonLocator);
        // The traffic and map toggles come from the screens' own createToggle instead of a
        // constructor. Cases 1 and 19 of onAction call setChecked on them.
        screens.trafficToggle = screens.createToggle(new ViewLocator(17));
        ViewLocator swipeButtonLocator = new ViewLocator(18);
        screens.swipeButton = new ButtonElement(screens, swipeButtonLocator);
        screens.mapToggle = screens.createToggle(new ViewLocator(19));
        ViewLocator emergencyButtonLocator = new ViewLocator(20);
        ButtonElement emergencyButton = screens.emergencyButton = new ButtonElement(screens, emergencyButtonLocator);
        ViewLocator addressTitleLocator = new ViewLocator(21);
        // Title, both links and subtitle stay locals; they reach the view model only through the
        // AddressBlock assembled from these five elements.
        TextElement addressTitle = new TextElement(screens, addressTitleLocator);
        ViewLocator firstLinkLocator = new ViewLocator(23);
        LinkElement firstLink = new LinkElement(screens, firstLinkLocator);
        ViewLocator secondLinkLocator = new ViewLocator(24);
        LinkElement secondLink = new LinkElement(screens, secondLinkLocator);
        ViewLocator addressSubtitleLocator = new ViewLocator(25);
        TextElement addressSubtitle = new TextElement(screens, addressSubtitleLocator);
        screens.addressBlock = new AddressBlock(addressHeader, addressTitle, firstLink, secondLink, addressSubtitle);
        // The emergency button starts hidden, so nothing shows it until case 6 of onAction sets it
        // visible.
        emergencyButton.setVisible(false);
        return screens;
    }

    @Override
    public final void onAction(Action action) {
        Action orderScreenAction = (OrderScreenEvent) action;
        Enum type = orderScreenAction.type;
        Object eventData = orderScreenAction.payload;
        int ordinal = ((OrderScreenAction) type).ordinal();
        // These locals are shared by the cases. noTime stands in for a missing pickup time.
        // visible starts false and collects message button or notice visibility. actionStyle is
        // the style of the single OK button in alerts. phone stays null unless a customer contact
        // supplies one.
        long noTime = 0L;
        boolean visible = false;
        ActionStyle actionStyle = ActionStyle.PRIMARY;
        String phone = null;
        Services services = this.services;
        BaseViewModel viewModel = this.viewModel;
        switch (ordinal) {
            case 0:
                {
                    // Loading flag. true shows the loading view and disables the back, cancel and
                    // cancel linked buttons; false hides the view and enables all three again. The
                    // unboxing into booleanValue throws NullPointerException on a null payload.
                    Boolean loading = (Boolean) eventData;
                    boolean booleanValue = loading;
                    ExtendedScreens screens = (ExtendedScreens) viewModel;
                    screens.loadingView.visibleState.set(loading);
                    ViewElement backButton = screens.backButton;
                    boolean enabled = !booleanValue;
                    backButton.setEnabled(enabled);
                    screens.cancelOrderButton.setEnabled(enabled);
                    screens.cancelLinkedOrderButton.setEnabled(enabled);
                    return;
                }
            case 1:
                ((ExtendedScreens) viewModel).trafficToggle.setChecked((Boolean) eventData);
                return;
            case 2:
                ((ExtendedScreens) viewModel).orderPanel.visibleState.set((Boolean) eventData);
                return;
            case 3:
                ((ExtendedScreens) viewModel).contactSection.visibleState.set((Boolean) eventData);
                return;
            case 4:
                ((ExtendedScreens) viewModel).linkedOrderPanel.visibleState.set((Boolean) eventData);
                return;
            case 5:
                ((ExtendedScreens) viewModel).statusText.setText(ed_2.b((OrderStatus) eventData, strings()));
                return;
            case 6:
                ((ExtendedScreens) viewModel).emergencyButton.visibleState.set((Boolean) eventData);
                return;
            case 7:
                ((ExtendedScreens) viewModel).navigateButton.visibleState.set((Boolean) eventData);
                return;
            case 8:
                ((ExtendedScreens) viewModel).routeSection.visibleState.set((Boolean) eventData);
                return;
            case 9:
                {
                    // One flag shows or hides the cancel button, the cancel section and the
                    // address header together, so they can never disagree.
                    Boolean shown = (Boolean) eventData;
                    ExtendedScreens screens = (ExtendedScreens) viewModel;
                    screens.cancelOrderButton.visibleState.set(shown);
                    screens.cancelSection.visibleState.set(shown);
                    screens.addressHeader.visibleState.set(shown);
                    return;
                }
            case 10:
                ((ExtendedScreens) viewModel).expandButton.visibleState.set((Boolean) eventData);
                return;
            case 11:
                ((ExtendedScreens) viewModel).integrationButton.visibleState.set((Boolean) eventData);
                return;
            case 12:
                {
                    // Same grouping for the linked order: its section, its cancel button and its
                    // contact section all follow one flag.
                    Boolean shown = (Boolean) eventData;
                    ExtendedScreens screens = (ExtendedScreens) viewModel;
                    screens.linkedOrderSection.visibleState.set(shown);
                    screens.cancelLinkedOrderButton.visibleState.set(shown);
                    screens.linkedContactSection.visibleState.set(shown);
                    return;
                }
            case 13:
                ((ExtendedScreens) viewModel).linkedIntegrationButton.visibleState.set((Boolean) eventData);
                return;
            case 14:
                {
                    // Fills the main customer block from the Order. order.customer is dereferenced
                    // without a check, while a null contact is handled and leaves name, avatar
                    // source and phone null.
                    Order order = (Order) eventData;
                    Customer customer = order.customer;
                    ContactInfo contact = customer.contact();
                    String name;
                    if (contact == null) {
                        name = null;
                    } else {
                        name = contact.name;
                    }
                    String comment = order.comment();
                    // hasComment decides whether the bubble is visible and whether the comment
                    // avatar is set. commentText and commentBubble receive the raw comment either
                    // way, even when it is empty or null.
                    boolean hasComment = StringTrimmer.isNotEmpty(comment);
                    ExtendedScreens screens = (ExtendedScreens) viewModel;
                    ViewElement commentBubble = screens.commentBubble;
                    IconElement customerAvatar = screens.customerAvatar;
                    TextElement customerNameText = screens.customerNameText;
                    IconElement commentAvatar = screens.commentAvatar;
                    commentBubble.setVisible(hasComment);
                    if (hasComment) {
                        ContactInfo commentContact = customer.contact();
                        commentAvatar.setImage(AvatarSource.of(commentContact == null ? null : commentContact.avatar));
                        // Each avatar is disabled right after its image is set, here and for
                        // customerAvatar below, so avatars act as pictures only.
                        commentAvatar.setEnabled(false);
                    }
                    screens.commentText.setText(comment);
                    screens.commentBubble.setText(comment);
                    customerNameText.setText(name);
                    customerNameText.setVisible(StringTrimmer.isNotEmpty(name));
                    ContactInfo avatarContact = customer.contact();
                    customerAvatar.setImage(AvatarSource.of(avatarContact == null ? null : avatarContact.avatar));
                    customerAvatar.setEnabled(false);
                    // A null name is passed to customerGreeting as an empty string, while
                    // customerNameText is hidden whenever the name is null or empty.
                    screens.customerGreetingText.setText(strings().customerGreeting(name == null ? "" : name));
                    screens.customerHintText.setText(strings().customerHint());
                    ContactInfo phoneContact = customer.contact();
                    if (phoneContact != null) {
                        phone = phoneContact.phone;
                    }
                    // The call button needs a non-empty phone. Example: phone null and
                    // settings.messagingEnabled true hides call but shows message. A non-empty
                    // phone shows both buttons whatever the settings are. A null settings object
                    // with no phone hides both.
                    screens.callButton.setVisible(StringTrimmer.isNotEmpty(phone));
                    ViewElement messageButton = screens.messageButton;
                    // Messaging is offered when a phone number is known or the order allows it
                    if (!StringTrimmer.isNotEmpty(phone)) {
                        OrderSettings settings = order.settings();
                        if (settings != null && settings.messagingEnabled) {
                            visible = true;
                        }
                    } else {
                        visible = true;
                    }
                    messageButton.setVisible(visible);
                    return;
                }
            case 15:
                {
                    // Fills the linked order block. A null Order leaves every linked widget as it
                    // was. The case ends in break instead of return, which still leaves the method
                    // because nothing follows the switch.
                    Order order = (Order) eventData;
                    if (order != null) {
                        Long pickupTime = order.pickupTime();
                        ExtendedScreens screens = (ExtendedScreens) viewModel;
                        LabelElement timeText = screens.linkedTimeText;
                        IconElement linkedCustomerAvatar = screens.linkedCustomerAvatar;
                        TextElement linkedCustomerNameText = screens.linkedCustomerNameText;
                        TextElement linkedCommentText = screens.linkedCommentText;
                        DateFormats dateFormats = services.dateFormats();
                        // A missing pickup time is formatted as noTime, 0, but the text is hidden
                        // on the next line, so that value is never seen.
                        long time = pickupTime != null ? pickupTime.longValue() : noTime;
                        timeText.setText(dateFormats.timeFormat.format(Long.valueOf(time)));
                        screens.linkedTimeText.setVisible(pickupTime != null);
                        ListElement stopsList = screens.linkedStopsList;
                        ArrayList list = new ArrayList<>();
                        int stopCount = order.stopCount();
                        // The first stop is the pickup, the last one the final drop-off
                        for (int index = 0; index < stopCount; index++) {
                            MappedAddress address;
                            String pointType;
                            // Worked example of the branch order. stopCount 3 gives PICKUP,
                            // MIDDLE, FINAL, and 2 gives PICKUP then FINAL. With 1 only PICKUP
                            // appears, because index 0 is tested before the last index. 0 leaves
                            // the list empty.
                            if (index == 0) {
                                address = addressMapper.map(order.stop(index));
                                pointType = "PICKUP_LOCATION";
                            } else if (index == stopCount - 1) {
                                // The final point is built from order.finalStop() through we_2.b
                                // into a GeoPoint rather than from order.stop(index), and that
                                // point is then mapped.
                                GeoPoint point = we_2.b(order.finalStop(), null);
                                address = addressMapper.map(point);
                                pointType = "FINAL_DROPOFF_LOCATION";
                            } else {
                                address = addressMapper.map(order.stop(index));
                                pointType = "MIDDLE_DROPOFF_LOCATION";
                            }
                            // Each entry keeps the point type string plus the mapped title and
                            // subtitle, in stop order, and setItems replaces the whole list at
                            // once.
                            list.add(new RoutePoint(pointType, address.title, address.subtitle));
                        }
                        stopsList.setItems(list);
                        Customer customer = order.customer;
                        ContactInfo contact = customer.contact();
                        String name;
                        if (contact == null) {
                            name = null;
                        } else {
                            name = contact.name;
                        }
                        String comment = order.comment();
                        // Unlike case 14 there is no bubble, greeting or hint for the linked
                        // order. The linked comment text is shown only when non-empty but written
                        // in any case.
                        linkedCommentText.setVisible(StringTrimmer.isNotEmpty(comment));
                        linkedCommentText.setText(comment);
                        linkedCustomerNameText.setText(name);
                        linkedCustomerNameText.setVisible(StringTrimmer.isNotEmpty(name));
                        ContactInfo avatarContact = customer.contact();
                        linkedCustomerAvatar.setImage(AvatarSource.of(avatarContact == null ? null : avatarContact.avatar));
                        linkedCustomerAvatar.setEnabled(false);
                        ContactInfo phoneContact = customer.contact();
                        if (phoneContact != null) {
                            phone = phoneContact.phone;
                        }
                        // Same phone and messaging rule as case 14, applied to the linked call and
                        // message buttons with this order's settings.
                        screens.callLinkedButton.setVisible(StringTrimmer.isNotEmpty(phone));
                        ViewElement messageLinkedButton = screens.messageLinkedButton;
                        if (!StringTrimmer.isNotEmpty(phone)) {
                            OrderSettings settings = order.settings();
                            if (settings != null && settings.messagingEnabled) {
                                visible = true;
                            }
                        } else {
                            visible = true;
                        }
                        messageLinkedButton.setVisible(visible);
                    }
                    break;
                }
            case 16:
                ((ExtendedScreens) viewModel).customerGreetingText.visibleState.set((Boolean) eventData);
                return;
            case 17:
                ((ExtendedScreens) viewModel).customerHintText.visibleState.set((Boolean) eventData);
                return;
            case 18:
                ((ExtendedScreens) viewModel).swipeButton.enabledState.set((Boolean) eventData);
                return;
            case 19:
                ((ExtendedScreens) viewModel).mapToggle.setChecked((Boolean) eventData);
                return;
            case 20:
                ((ExtendedScreens) viewModel).swipeButton.setText((String) eventData);
                return;
            case 21:
                {
                    String notice = (String) eventData;
                    ExtendedScreens screens = (ExtendedScreens) viewModel;
                    screens.noticeText.setText(notice);
                    // visible is still false at this point, so the notice is shown exactly when it
                    // is non-null, even when it is an empty string.
                    screens.noticeText.setVisible(notice != null ? true : visible);
                    return;
                }
            case 22:
                ((ExtendedScreens) viewModel).dialogs.dismiss();
                return;
            case 23:
                {
                    DialogController showDialog = ((ExtendedScreens) viewModel).dialogs;
                    // A yes or no prompt with a close action, where each of the three buttons
                    // carries its own DialogCallback. smsPhone receives the prompt title and title
                    // receives the message, the same pairing as the other builders here.
                    DialogBuilder builder = new DialogBuilder(2);
                    builder.setDismissAction(new DialogCallback(13), services.driverData().closeLabel());
                    builder.smsPhone = strings().actionPromptTitle();
                    builder.title = strings().actionPromptMessage();
                    builder.addPrimaryAction(new DialogCallback(16), services.driverData().yesLabel());
                    builder.addSecondaryAction(new DialogCallback(17), services.driverData().noLabel());
                    showDialog.show(builder.build());
                    return;
                }
            case 24:
                {
                    DialogController showDialog = ((ExtendedScreens) viewModel).dialogs;
                    DialogBuilder builder = new DialogBuilder(2);
                    builder.setDismissAction(new DialogCallback(18), services.driverData().closeLabel());
                    // Linked order twin of case 23, with its own three callbacks and linked prompt
                    // strings.
                    builder.smsPhone = strings().linkedActionPromptTitle();
                    builder.title = strings().linkedActionPromptMessage();
                    builder.addPrimaryAction(new DialogCallback(19), services.driverData().yesLabel());
                    builder.addSecondaryAction(new DialogCallback(20), services.driverData().noLabel());
                    showDialog.show(builder.build());
                    return;
                }
            case 25:
                // Cases 25 and 26 both show the fee confirmation dialog, differing only in the
                // confirm action for the main or the linked order.
                showAddressDialog((Money) eventData, OrderActionsMenuAction.CONFIRM_CANCELLATION_WITH_FEE);
                return;
            case 26:
                showAddressDialog((Money) eventData, OrderActionsMenuAction.CONFIRM_LINKED_CANCELLATION_WITH_FEE);
                return;
            case 27:
                {
                    DialogController showDialog = ((ExtendedScreens) viewModel).dialogs;
                    DialogBuilder builder = new DialogBuilder(2);
                    // Close and decline are both EventSupplier(22); only the confirm button gets a
                    // distinct DialogCallback. The confirm label comes from TextResources instead
                    // of driver data.
                    builder.setDismissAction(new EventSupplier(22), services.driverData().closeLabel());
                    builder.smsPhone = strings().callPromptTitle();
                    builder.title = strings().callPromptMessage();
                    builder.addPrimaryAction(new DialogCallback(10), strings().callPromptConfirm());
                    builder.addSecondaryAction(new EventSupplier(22), services.driverData().noLabel());
                    showDialog.show(builder.build());
                    return;
                }
            case 28:
                // Cases 28 and 30 share showCallDialog and pass only the action that the confirm
                // button carries.
                showCallDialog(OrderActionsMenuAction.MAKE_CALL);
                return;
            case 29:
                {
                    DialogController showDialog = ((ExtendedScreens) viewModel).dialogs;
                    DialogBuilder builder = new DialogBuilder(2);
                    builder.setDismissAction(new EventSupplier(22), services.driverData().closeLabel());
                    builder.smsPhone = strings().linkedCallPromptTitle();
                    builder.title = strings().linkedCallPromptMessage();
                    // Linked twin of case 27. Here the decline label also comes from
                    // TextResources, while case 27 takes it from driver data.
                    builder.addPrimaryAction(new DialogCallback(14), strings().linkedCallPromptConfirm());
                    builder.addSecondaryAction(new EventSupplier(22), strings().linkedCallPromptCancel());
                    showDialog.show(builder.build());
                    return;
                }
            case 30:
                showCallDialog(OrderActionsMenuAction.MAKE_LINKED_CALL);
                return;
            case 31:
                // Cases 31 and 32 share showCancelReasons. The action decides whether the chosen
                // reason cancels the main or the linked order.
                showCancelReasons((List) eventData, OrderActionsMenuAction.CANCEL_ORDER_WITH_REASON);
                return;
            case 32:
                showCancelReasons((List) eventData, OrderActionsMenuAction.CANCEL_LINKED_ORDER_WITH_REASON);
                return;
            case 33:
                // Cases 33 and 34 share showCancelDialog and pass the confirm action for the main
                // or the linked order.
                showCancelDialog(OrderActionsMenuAction.CONFIRM_CANCEL_ORDER);
                return;
            case 34:
                showCancelDialog(OrderActionsMenuAction.CONFIRM_CANCEL_LINKED_ORDER);
                return;
            case 35:
                {
                    DialogHost dialogs = ((ExtendedScreens) viewModel).dialogs;
                    EventSupplier supplier = new EventSupplier(22);
                    String okLabel = services.driverData().okLabel();
                    DialogAction dialogAction = new DialogAction(supplier, new ActionResult(okLabel, actionStyle));
                    // An untitled info alert with a single OK button in the primary style, wired
                    // to EventSupplier(22).
                    DialogUtils.showAlert(null, strings().infoMessage(), dialogAction, dialogs);
                    return;
                }
            case 36:
                {
                    Order order = (Order) eventData;
                    DialogScreenModel screenModel = (ExtendedScreens) viewModel;
                    // Any open dialog is dismissed before the cancellation alert is built and
                    // shown.
                    screenModel.dialogs.dismiss();
                    OrderStatus status = order.status();
                    Money cancellationFee = order.cancellationFee();
                    Money lateCancellationFee = order.lateCancellationFee();
                    String message;
                    // Message precedence is: a positive cancellation fee first, then a positive
                    // late cancellation fee, then the status. Example: a cancellation fee of
                    // amount 0 with a late fee of 500 fails the first test, because it needs
                    // amount > 0. That shows lateCancellationFeeMessage with 500 run through the
                    // money formatter.
                    if (cancellationFee != null && cancellationFee.amount > 0L) {
                        String formattedFee = services.moneyFormatter().format(cancellationFee);
                        message = strings().cancellationFeeMessage(formattedFee);
                    } else if (lateCancellationFee != null && lateCancellationFee.amount > 0L) {
                        String formattedFee = services.moneyFormatter().format(lateCancellationFee);
                        message = strings().lateCancellationFeeMessage(formattedFee);
                    } else {
                        // Only status ordinals 0, 4 and 5 have their own messages:
                        // unknownStatusMessage, assignTimeoutMessage and cancelledMessage. Any
                        // other ordinal logs an IllegalStateException through errorLogger, uses
                        // the status's toString as the message, and still shows the alert. The
                        // status must be non-null when no positive fee exists.
                        int statusOrdinal = status.ordinal();
                        if (statusOrdinal != 0) {
                            if (statusOrdinal != 4) {
                                if (statusOrdinal != 5) {
                                    message = status.toString();
                                    IllegalStateException illegalStateException = new IllegalStateException(DialogUtils.concat("Order cancellation dialog shown with not localized status state: ",
                                            message));
                                    errorLogger.log(illegalStateException);
                                } else {
                                    message = strings().cancelledMessage();
                                }
                            } else {
                                message = strings().assignTimeoutMessage();
                            }
                        } else {
                            message = strings().unknownStatusMessage();
                        }
                    }
                    DialogHost dialogs = screenModel.dialogs;
                    // The OK button carries DialogCallback(11) instead of the EventSupplier(22)
                    // used by the untitled alerts in cases 35 and 39.
                    DialogCallback callback = new DialogCallback(11);
                    String okLabel = services.driverData().okLabel();
                    DialogAction dialogAction = new DialogAction(callback, new ActionResult(okLabel, actionStyle));
                    DialogUtils.showAlert(strings().orderCancelledTitle(), message, dialogAction, dialogs);
                    return;
                }
            case 37:
                {
                    SwipeActionType swipeAction = (SwipeActionType) eventData;
                    int swipeOrdinal = swipeAction.ordinal();
                    // Ordinal 0 selects swipeActionMessage and 1 selects
                    // alternateSwipeActionMessage; any other constant is shown through its
                    // toString.
                    String message = swipeOrdinal != 0 ? swipeOrdinal != 1 ? swipeAction.toString() : strings().alternateSwipeActionMessage() : strings().swipeActionMessage();
                    DialogHost dialogs = ((ExtendedScreens) viewModel).dialogs;
                    DialogCallback callback = new DialogCallback(12);
                    String okLabel = services.driverData().okLabel();
                    DialogAction dialogAction = new DialogAction(callback, new ActionResult(okLabel, actionStyle));
                    DialogUtils.showAlert(strings().swipeActionTitle(), message, dialogAction, dialogs);
                    return;
                }
            case 38:
                {
                    DialogHost dialogs = ((ExtendedScreens) viewModel).dialogs;
                    DialogCallback callback = new DialogCallback(15);
                    String okLabel = services.driverData().okLabel();
                    DialogAction dialogAction = new DialogAction(callback, new ActionResult(okLabel, actionStyle));
                    // The payload is the charged Money, formatted into cancellationChargedMessage
                    // under the same title as case 36, with DialogCallback(15) on OK.
                    DialogUtils.showAlert(strings().orderCancelledTitle(), strings().cancellationChargedMessage(services.moneyFormatter().format((Money) eventData)), dialogAction, dialogs);
                    return;
                }
            case 39:
                {
                    DialogHost dialogs = ((ExtendedScreens) viewModel).dialogs;
                    EventSupplier supplier = new EventSupplier(22);
                    String okLabel = services.driverData().okLabel();
                    DialogAction dialogAction = new DialogAction(supplier, new ActionResult(okLabel, actionStyle));
                    // Same layout as case 35, except that the text is the emergency message from
                    // driver data.
                    DialogUtils.showAlert(null, services.driverData().emergencyMessage(), dialogAction, dialogs);
                    return;
                }
            default:
                // Unknown ordinals are ignored without logging.
                break;
        }
    }

    /**
     * Builds one primary action per CancelReason, in list order. Each is handled by a
     * CancelReasonHandler that holds onClickAction and that reason, and is labelled by xc_2.b with
     * the driver data. The list is cast unchecked, so a non-CancelReason element throws
     * ClassCastException inside the loop, and a null list throws NullPointerException. An empty
     * list yields a dialog with only the title, close and back.
     */
    public final void showCancelReasons(List list, OrderActionsMenuAction onClickAction) {
        DialogBuilder builder = new DialogBuilder(2);
        EventSupplier supplier = new EventSupplier(22);
        Services services = this.services;
        builder.setDismissAction(supplier, services.driverData().closeLabel());
        builder.smsPhone = strings().cancelReasonTitle();
        for (CancelReason reason : (List<CancelReason>) list) {
            builder.addPrimaryAction(new CancelReasonHandler(0, onClickAction, reason), xc_2.b(reason, null, services.driverData()));
        }
        // Back is added after all reasons as the only secondary action, using EventSupplier(22)
        // like close.
        builder.addSecondaryAction(new EventSupplier(22), services.driverData().backLabel());
        ((ExtendedScreens) viewModel).dialogs.show(builder.build());
    }

    /**
     * Confirm dialog for a call, whose primary ServiceSupplier(action, 0) carries the given
     * action. Close and no are both EventSupplier(22). The title and message come from
     * TextResources.
     */
    public final void showCallDialog(OrderActionsMenuAction action) {
        DialogController showDialog = ((ExtendedScreens) viewModel).dialogs;
        DialogBuilder builder = new DialogBuilder(2);
        EventSupplier supplier = new EventSupplier(22);
        Services services = this.services;
        builder.setDismissAction(supplier, services.driverData().closeLabel());
        builder.smsPhone = strings().callDialogTitle();
        builder.title = strings().callDialogMessage();
        builder.addPrimaryAction(new ServiceSupplier(action, 0), strings().callDialogConfirm());
        builder.addSecondaryAction(new EventSupplier(22), services.driverData().noLabel());
        showDialog.show(builder.build());
    }

    /**
     * The button that carries the cancel action is added as the secondary action through
     * ServiceSupplier(action, 1), and keep order as the primary, so the roles are the reverse of
     * the call and fee dialogs. Swapping the two calls changes which button holds which role.
     */
    public final void showCancelDialog(OrderActionsMenuAction action) {
        DialogController showDialog = ((ExtendedScreens) viewModel).dialogs;
        DialogBuilder builder = new DialogBuilder(2);
        EventSupplier supplier = new EventSupplier(22);
        Services services = this.services;
        builder.setDismissAction(supplier, services.driverData().closeLabel());
        builder.smsPhone = services.driverData().cancelOrderTitle();
        builder.title = strings().cancelDialogMessage();
        builder.addSecondaryAction(new ServiceSupplier(action, 1), services.driverData().cancelLabel());
        builder.addPrimaryAction(new EventSupplier(22), services.driverData().keepOrderLabel());
        showDialog.show(builder.build());
    }

    /**
     * Formats the Money with the money formatter and passes the result to feeWarning, which
     * becomes the dialog's title. Accept carries the action through ServiceSupplier(action, 2),
     * and decline and close use EventSupplier(22). smsPhone is never set on this builder, unlike
     * every other dialog in this class.
     */
    public final void showAddressDialog(final Money location, final OrderActionsMenuAction action) {
        Services services = this.services;
        String text = services.moneyFormatter().format(location);
        DialogController showDialog = ((ExtendedScreens) viewModel).dialogs;
        DialogBuilder builder = new DialogBuilder(2);
        builder.setDismissAction(new EventSupplier(22), services.driverData().closeLabel());
        builder.title = services.driverData().feeWarning(text);
        builder.addPrimaryAction(new ServiceSupplier(action, 2), services.driverData().acceptFeeLabel());
        builder.addSecondaryAction(new EventSupplier(22), services.driverData().declineFeeLabel());
        showDialog.show(builder.build());
    }
}
