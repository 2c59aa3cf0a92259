/*
 * Drives a card and document input screen in one of several modes. The mode picks which view state
 * is built during construction, and it routes each bus event to one of three handlers: card-action
 * handling, help handling, or the shared screen-command handler. createSubscriptions gathers the
 * view's controls, two operator chains, the view's event sink and a relay into one holder. The
 * handlers then write labels, icons, property flags, alerts and dialogs back to the view, taking
 * their texts from rideState. saveEnabled is shared state: one screen command sets it, and both
 * the date-row binder and the add-document sheet read it.
 */
package app.factories;

import app.compat2.KindedAdapter;

import app.order2.ActionFilter;
import app.order2.CardInputBase;
import app.order2.EventSupplier;
import app.order2.FieldBinder;
import app.order2.FormattedField;
import app.order2.ItemCallback;
import app.order2.StateSelector;

import app.animation.ActionConsumer;

import dialogs.Alert;
import dialogs.AlertBuilder;

import app.event.DocumentEvent;

import events.CardAction;
import events.CardActionEvent;
import events.InfoAction;
import events.InfoEvent;

import app.presentation.view.DocumentExpirationHolder;

import app.order3.EventFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

import app.binders.TextViewBinder;

import commands.ScreenCommand;
import lifecycle.StateEvent;

import app.ui.recycler.BaseListView;
import app.ui.recycler.SimpleListView;

import operators.FilterOperator;
import operators.MapOperator;

import orders.ProcessingStatus;

import app.payment3.Rx;

import relays.EventRelay;


import app.driver.ui.OfferActionSliderHolder;

import streams.Single;

import ui.BaseBinder;
import ui.ModeScreen;
import ui.PropertyScreen;

public final class MainScreenPresenter extends presenter.ScreenPresenter {
    /**
     * Fixed at construction and read by createState and handleEvent. Mode 0 gets an
     * OrderActionsViewModel as its view; every other value gets an ActionFilter.
     */
    public final int mode;
    /**
     * Each createSubscriptions call replaces this with a fresh relay and adds only that one to its
     * holder, so a reference kept from an earlier call points at a relay outside the current
     * holder.
     */
    public EventRelay actionRelay;
    /**
     * Starts true and is changed only by screen command ordinal 3. renderRideButtons uses it to
     * enable the date slider, and ordinal 8 uses it to decide whether the camera, file and remove
     * options appear.
     */
    public boolean saveEnabled = true;

    /** The mode of the presenter being built on this thread: the base constructor calls createState() before mode is stored. */
    private static final ThreadLocal<Integer> MODE_IN_CONSTRUCTION = new ThreadLocal<>();

    /**
     * Runs as the argument of the super call, which is the only place code can run before the base
     * constructor. It records the mode for the current thread and hands back the context
     * unchanged.
     */
    private static <T> T enterMode(final int mode, final T first) {
        MODE_IN_CONSTRUCTION.set(mode);
        return first;
    }

    public MainScreenPresenter(presentation.ScreenContext contract, int mode) {
        // Worked: new MainScreenPresenter(ctx, 1) sets the thread value to 1. createState, called
        // inside the base constructor, then builds an ActionFilter. Reading the field instead
        // would see its default 0 and wrongly build the mode-0 view.
        super(enterMode(mode, contract));
        // Cleared right after the base constructor returns, so later createState calls read the
        // mode field, and the next presenter built on this thread does not see this value.
        MODE_IN_CONSTRUCTION.remove();
        this.mode = mode;

        // These starting labels match the false branches of the later handlers: the arrow icon
        // with the back description, as in screen command 0, and the plain action label, as in
        // card action 0. The casts to CardInputBase run in every mode, so whatever createState
        // returns must be a CardInputBase or the constructor throws ClassCastException.
        strings.DataSource settings = rideState.getSettings();
        ((CardInputBase) view).backButton.setIcon(model.icon("ARROW_LEFT"));
        ((CardInputBase) view).backButton.setDescription(settings.backDescription());
        ((CardInputBase) view).holderNameField.setShown(false);
        ((CardInputBase) view).holderNameField.setText(rideState.getSettings().actionLabel());
        ((CardInputBase) view).expiryField.setText(settings.expiryLabel());
        ((CardInputBase) view).frontImageField.setText(settings.saveLabel());
        ((CardInputBase) view).backImageField.setText(settings.helpLabel());
        ((CardInputBase) view).cvvField.setBinder(new FieldBinder(this));
    }

    /**
     * Returns the holder's build result. The holder takes four controls bound to fixed document
     * events, two assembled operator chains, the view's event sink and a new action relay.
     */
    @Override
    public final Single createSubscriptions() {
        actionRelay = new EventRelay();

        app.holder.MultiHolder holder = new app.holder.MultiHolder(this, new app.consumers.SwitchBiFunction(29));
        CardInputBase ui = (CardInputBase) view;

        // Each control is tied to the DocumentEvent it emits: back to EXIT, holder name to
        // USER_ACTION, front image to SAVE and back image to REQUEST_HELP.
        holder.bind(ui.backButton, DocumentEvent.EXIT);
        holder.bind(ui.holderNameField, DocumentEvent.USER_ACTION);
        holder.bind(ui.frontImageField, DocumentEvent.SAVE);
        holder.bind(ui.backImageField, DocumentEvent.REQUEST_HELP);

        // Built from the inside out. Clicks on cvv list items are mapped by KindedAdapter(1), then
        // mapped by a FieldBinder on this presenter, then filtered by KindedAdapter(2).
        // Rx.assemble wraps each operator before the next one takes it.
        holder.add(Rx.assemble(
                new FilterOperator(
                        Rx.assemble(
                                new MapOperator(
                                        Rx.assemble(
                                                new MapOperator(ui.cvvField.itemClicks, new KindedAdapter(1), 5)
                                        ),
                                        new FieldBinder(this),
                                        5
                                )
                        ),
                        new KindedAdapter(2),
                        3
                )
        ));

        // Submit clicks are mapped by KindedAdapter(3), then filtered by KindedAdapter(4), then
        // filtered again by KindedAdapter(5), in that order.
        holder.add(Rx.assemble(
                new FilterOperator(
                        Rx.assemble(
                                new FilterOperator(
                                        Rx.assemble(
                                                new MapOperator(ui.submitButton.clicks, new KindedAdapter(3), 5)
                                        ),
                                        new KindedAdapter(4),
                                        3
                                )
                        ),
                        new KindedAdapter(5),
                        3
                )
        ));

        // The view's own event stream and the relay join the same holder as the control streams.
        holder.add(ui.eventSink.events);
        holder.add(actionRelay);

        return holder.build();
    }

    /**
     * Uses the thread value while it is set and falls back to the mode field otherwise. Mode 0
     * builds an OrderActionsViewModel and gives it a ModeScreen over itself and a ViewMapper(2).
     * Mode 1 and every other mode build an ActionFilter.
     */
    @Override
    public final BaseBinder createState() {
        final Integer building = MODE_IN_CONSTRUCTION.get();
        switch (building != null ? building : mode) {
            default:
                return new ActionFilter(this);
            case 1:
                return new ActionFilter(this);
            case 0:
                OrderActionsViewModel viewModel = new OrderActionsViewModel(this);
                payment.form.ViewMapper mapper = new payment.form.ViewMapper(2);
                // This must be set here because handleEvent's processing-status branch writes the
                // screen's title, visibility and style without a null check.
                viewModel.modeScreen = new ModeScreen(viewModel, mapper);
                return viewModel;
        }
    }

    /**
     * Every mode goes to handleEvent, which makes its own mode split. The cast means any action
     * that is not a StateEvent throws ClassCastException.
     */
    @Override
    public void dispatch(app.bus.TypedEvent action) {
        switch (mode) {
            default:
                handleEvent((StateEvent) action);
                break;
            case 1:
                handleEvent((StateEvent) action);
                break;
            case 0:
                handleEvent((StateEvent) action);
                break;
        }
    }

    /**
     * Binds one date row. For a multiline field it shows the slider, enabled per saveEnabled, with
     * either the formatted timestamp or a placeholder, and it decides which chips and error view
     * are visible. Otherwise it hides the slider, the error view and both chips. item must be a
     * DocumentExpirationHolder or the cast throws.
     */
    public final void renderRideButtons(FormattedField field, ItemCallback item) {
        int i2;
        boolean multiline = field.multiline;
        Long timestampValue = field.timestamp;

        if (multiline) {
            // i2 records whether a timestamp exists. It picks the slider text and also gates the
            // date-required chip.
            if (timestampValue != null) {
                i2 = 1;
            } else {
                i2 = 0;
            }

            DocumentExpirationHolder holder = (DocumentExpirationHolder) item;
            OfferActionSliderHolder helper = holder.expirationHelper;

            helper.setEnabled(saveEnabled);

            TextViewBinder expiresSoon = holder.expiresSoonChip;
            TextViewBinder dateRequired = holder.dateRequiredChip;
            TextViewBinder errorView = holder.expirationErrorView;

            int visibility = 0;
            helper.setVisible(true);

            app.session2.RideStateHolder state = rideState;
            String dateRequiredText = state.getSettings().dateRequiredText();
            dateRequired.setText(dateRequiredText);

            String expiresSoonText = state.getSettings().expiresSoonText();
            expiresSoon.setText(expiresSoonText);

            String sliderText;
            if (i2 != 0) {
                formatting.DateFormatter formatter = state.getFareFormatter();
                // The formatter is the session's cached fare formatter, so setConfig's reset makes
                // it follow a new locale.
                sliderText = formatter.dateFormat.format(timestampValue);
            } else {
                // With no timestamp, the placeholder text comes from the component returned by
                // createComponent.
                sliderText = createComponent().placeholderText();
            }

            helper.setText(sliderText);
            // The click handler is built with this presenter and this row's own field.
            helper.setOnClick(new app.dispatch.DispatchRunnable(25, this, field));

            // The checks run in order, so an editable field with no date shows only the
            // date-required chip, even if it is also invalid. Worked: editable, no timestamp,
            // invalid gives date-required only; not editable and invalid gives the error text; a
            // valid readOnly field with a date shows only expires-soon.
            if (field.editable && i2 == 0) {
                errorView.setVisible(false);
                dateRequired.setVisible(true);
                expiresSoon.setVisible(false);
            } else if (field.invalid) {
                String errorText = state.getSettings().expirationErrorText();
                errorView.setText(errorText);
                errorView.setVisible(true);
                dateRequired.setVisible(false);
                expiresSoon.setVisible(false);
            } else {
                errorView.setText((String) null);
                errorView.setVisible(false);
                dateRequired.setVisible(false);

                if (field.readOnly) {
                    visibility = 1;
                }

                expiresSoon.setVisible(visibility != 0);
            }
        } else {
            DocumentExpirationHolder holder = (DocumentExpirationHolder) item;
            holder.expirationHelper.setVisible(false);
            holder.expirationErrorView.setVisible(false);
            holder.dateRequiredChip.setVisible(false);
            holder.expiresSoonChip.setVisible(false);
        }
    }

    /**
     * In mode 0, a CUSTOM event carries a CardActionEvent, and the action's ordinal picks the
     * work: 0 sets the holder-name label, 1 sets the processing-status banner, 2 shows or hides
     * the dialog, and 3 shows an info alert; higher ordinals do nothing. In mode 2, a CUSTOM event
     * carries an InfoEvent, and only ordinal 0 acts. Every other event, in any mode, goes to
     * handleStateEvent.
     */
    public void handleEvent(StateEvent event) {
        int i2;

        switch (mode) {
            case 0:
                if (event.type != ScreenCommand.CUSTOM) {
                    handleStateEvent(event);
                    return;
                }

                // Mode 0's view is the OrderActionsViewModel that createState made, which is why
                // the casts below are to that type. The event payload must be a CardActionEvent.
                CardActionEvent wrapper = (CardActionEvent) event.payload;
                Enum eventType = wrapper.type;
                Object payload = wrapper.payload;
                i2 = ((CardAction) eventType).ordinal();
                BaseBinder target = view;
                app.session2.RideStateHolder state = rideState;

                if (i2 != 0) {
                    if (i2 != 1) {
                        if (i2 != 2) {
                            if (i2 == 3) {
                                app.text.TextResources resources = state.getBillingInfo();

                                AlertBuilder builder = new AlertBuilder(2);
                                builder.title = resources.infoTitle();
                                builder.message = resources.infoMessage();
                                builder.setPositive(new ValueSupplier(0), state.getSettings().dismissLabel());
                                builder.addOption(new ValueSupplier(1), state.getSettings().alternativeLabel());
                                Alert order = builder.build();

                                ((OrderActionsViewModel) target).eventSink.show(order);
                            }
                        } else if ((Boolean) payload) {
                            // A true payload shows the dialog with the session texts and false
                            // hides it, the same pair as screen command 14.
                            overlays.DialogHost dialog = ((OrderActionsViewModel) target).dialog;
                            strings.DataSource settings = state.getSettings();
                            dialog.show(new app.binding.FieldSupplier(settings, 1));
                        } else {
                            ((OrderActionsViewModel) target).dialog.hide();
                        }
                    } else {
                        // A null status leaves both message and style null. Ordinals 0 to 3 set
                        // both, and any other ordinal keeps NORMAL with no message. Ordinal 2 sets
                        // SUCCESS and then falls into default's break, so it keeps the success
                        // message.
                        ProcessingStatus status = (ProcessingStatus) payload;
                        app.text.TextResources resources = state.getBillingInfo();
                        String message = null;
                        app.model.MessageStyle style = null;

                        if (status != null) {
                            style = app.model.MessageStyle.NORMAL;
                            switch (status.ordinal()) {
                                case 2:
                                    message = resources.successMessage();
                                    style = app.model.MessageStyle.SUCCESS;
                                default:
                                    break;

                                case 3:
                                    message = resources.errorMessage();
                                    style = app.model.MessageStyle.ERROR;
                                    break;

                                case 1:
                                    message = resources.pendingMessage();
                                    style = app.model.MessageStyle.NORMAL;
                                    break;

                                case 0:
                                    message = resources.initialMessage();
                                    style = app.model.MessageStyle.NORMAL;
                            }
                        }

                        // A null message hides the banner. Worked: status ordinal 3 gives the
                        // error message, a visible banner and ERROR; a null status gives no title,
                        // a hidden banner and a null style.
                        ModeScreen screen = ((OrderActionsViewModel) target).modeScreen;
                        screen.setTitle(message);
                        screen.setVisible(message != null);
                        screen.setMode(style);
                    }
                } else {
                    ((OrderActionsViewModel) target).holderNameField.setText(
                            ((Boolean) payload).booleanValue()
                                    ? state.getSettings().activeActionLabel()
                                    : state.getSettings().actionLabel()
                    );
                }
                break;

            case 2:
                // Mode 2's view is the ActionFilter that createState made. Info ordinals other
                // than 0 stop at the break and never reach handleStateEvent.
                if (event.type == ScreenCommand.CUSTOM) {
                    // payload, eventType and state are the variables declared in case 0, which
                    // switch scope allows. Each is assigned again here before it is read.
                    payload = event.payload;
                    eventType = ((InfoEvent) payload).type;
                    i2 = ((InfoAction) eventType).ordinal();

                    if (i2 == 0) {
                        state = rideState;
                        app.text.TextResources resources = state.getBillingInfo();

                        AlertBuilder builder = new AlertBuilder(2);
                        // Dismiss uses EventSupplier(22), the same negative action as the alerts
                        // in handleStateEvent. Confirm uses an EventFactory.
                        builder.setNegative(new EventSupplier(22), state.getSettings().dismissLabel());
                        builder.title = resources.helpTitle();
                        builder.message = resources.helpMessage();

                        EventFactory factory = new EventFactory(11);
                        builder.setPositive(factory, resources.helpConfirmLabel());

                        Alert order = builder.build();
                        ((ActionFilter) view).eventSink.show(order);
                    }
                    break;
                }

                handleStateEvent(event);
                break;

            default:
                handleStateEvent(event);
                break;
        }
    }

    /**
     * Switches on ScreenCommand ordinal. Each case casts the payload to the type it expects, so a
     * mismatched or null payload throws.
     */
    public final void handleStateEvent(StateEvent event) {
        int i2;
        // Texts come from state and icons from model. Each case that touches the view casts it to
        // CardInputBase.
        Enum eventType = event.type;
        Object payload = event.payload;
        app.icons.IconModel labels = model;
        app.session2.RideStateHolder state = rideState;

        i2 = ((ScreenCommand) eventType).ordinal();
        BaseBinder screenState = view;

        switch (i2) {
            case 0:
                // True swaps in the cross icon and the close description; false restores the
                // constructor's arrow and back description.
                boolean crossMode = (Boolean) payload;
                CardInputBase toolbar = (CardInputBase) screenState;

                toolbar.backButton.setIcon(labels.icon(crossMode ? "CROSS" : "ARROW_LEFT"));

                String leftButtonLabel = crossMode
                        ? state.getSettings().closeDescription()
                        : state.getSettings().backDescription();
                toolbar.backButton.setDescription(leftButtonLabel);
                break;

            case 1:
                boolean editable = (Boolean) payload;
                ((CardInputBase) screenState).cardNumberField.setText(
                        editable
                                ? state.getSettings().editableTitle()
                                : state.getSettings().readOnlyTitle()
                );
                break;

            // Cases 2, 4 and 13 set the active property of the front image, holder name and back
            // image fields; case 5 sets the front image's visible property instead.
            case 2:
                PropertyScreen screenField = ((CardInputBase) screenState).frontImageField;
                Boolean propertyValue = (Boolean) payload;
                screenField.activeProperty.set(propertyValue);
                break;

            case 3:
                // The flag is stored before the refresh, so anything the refresh triggers reads
                // the new value. With no list attached, the flag alone changes.
                saveEnabled = (Boolean) payload;
                BaseListView listView = (BaseListView) ((CardInputBase) screenState).cvvField.list;
                if (listView != null) {
                    ((SimpleListView) listView).refresh();
                }
                break;

            case 4:
                PropertyScreen screenField2 = ((CardInputBase) screenState).holderNameField;
                Boolean propertyValue2 = (Boolean) payload;
                screenField2.activeProperty.set(propertyValue2);
                break;

            case 5:
                PropertyScreen screenField3 = ((CardInputBase) screenState).frontImageField;
                Boolean propertyValue3 = (Boolean) payload;
                screenField3.visibleProperty.set(propertyValue3);
                break;

            case 6:
                // The payload must be a Collection. StringTrimmer.mapAll maps each item with
                // StateSelector(3) before the result goes into the cvv list.
                Collection selectedItems = (Collection) payload;
                ((CardInputBase) screenState).cvvField.setItems(
                        app.money.StringTrimmer.mapAll(selectedItems, new StateSelector(3))
                );
                break;

            case 7:
                // A keep/remove sheet using EventSupplier(2) and EventSupplier(3) for its options.
                // Its dismiss uses EventSupplier(22), the negative action of every alert in this
                // method.
                strings.DataSource settings = state.getSettings();

                AlertBuilder saveOrder = new AlertBuilder(2);
                saveOrder.addOption(new EventSupplier(2), settings.keepLabel());
                saveOrder.addOption(new EventSupplier(3), settings.removeLabel());
                saveOrder.setNegative(new EventSupplier(22), state.getSettings().dismissLabel());

                Alert saveEvent = saveOrder.build();
                ((CardInputBase) screenState).eventSink.show(saveEvent);
                break;

            case 8:
                // Worked: saveEnabled true with payload true gives view, take photo, choose file
                // and remove. Payload false drops remove. With saveEnabled false, only view and
                // dismiss remain.
                boolean addMoreEnabled = (Boolean) payload;
                strings.DataSource addSettings = state.getSettings();

                AlertBuilder addOrder = new AlertBuilder(2);
                addOrder.addOption(new ValueSupplier(28), addSettings.viewLabel());
                addOrder.setNegative(new EventSupplier(22), state.getSettings().dismissLabel());

                // The camera and choose-file appear only while saving is enabled; remove also needs the
                // payload flag. Each label names what its option does (SHOW_DOCUMENT_IMAGE, camera,
                // gallery, DELETE_DOCUMENT).
                if (saveEnabled) {
                    addOrder.addOption(new ValueSupplier(29), addSettings.takePhoto());
                    addOrder.addOption(new EventSupplier(0), addSettings.chooseFileLabel());
                    if (addMoreEnabled) {
                        addOrder.addOption(new EventSupplier(1), addSettings.removeLabel());
                    }
                }

                Alert addEvent = addOrder.build();
                ((CardInputBase) screenState).eventSink.show(addEvent);
                break;

            case 9:
                // A CAMERA source gets the camera message; any other source, null included, gets
                // the storage message. Both alerts confirm through EventSupplier(4) with the
                // common settings label.
                app.images.ImageSource source = (app.images.ImageSource) payload;
                strings.DataSource dataSource = state.getSettings();

                AlertBuilder photoOrder = new AlertBuilder(2);
                photoOrder.title = dataSource.permissionTitle();
                photoOrder.message = source == app.images.ImageSource.CAMERA
                        ? dataSource.cameraPermissionMessage()
                        : dataSource.storagePermissionMessage();
                photoOrder.setPositive(new EventSupplier(4), commonTexts().settingsLabel());
                photoOrder.setNegative(new EventSupplier(22), dataSource.dismissLabel());

                Alert photoEvent = photoOrder.build();
                ((CardInputBase) screenState).eventSink.show(photoEvent);
                break;

            case 10:
                // Nothing happens without a current entity; otherwise the entity goes to an
                // ActionConsumer built with this event.
                Optional entity = currentEntity();
                entity.ifPresent(new ActionConsumer(event, 5));
                break;

            case 11:
                strings.DataSource requestSettings = state.getSettings();

                AlertBuilder requestOrder = new AlertBuilder(2);
                requestOrder.title = requestSettings.requestTitle();
                requestOrder.message = requestSettings.requestMessage();
                // Unlike the other alerts here, both buttons take their labels from the request
                // texts, not the shared dismiss label.
                requestOrder.setPositive(new EventSupplier(5), requestSettings.requestConfirmLabel());
                requestOrder.setNegative(new EventSupplier(22), requestSettings.requestCancelLabel());

                Alert requestEvent = requestOrder.build();
                ((CardInputBase) screenState).eventSink.show(requestEvent);
                break;

            // Ordinal 12 and any ordinal above 15 fall here and change nothing.
            case 12:
            default:
                break;

            case 13:
                PropertyScreen screenField4 = ((CardInputBase) screenState).backImageField;
                Boolean propertyValue4 = (Boolean) payload;
                screenField4.activeProperty.set(propertyValue4);
                break;

            case 14:
                boolean showDialog = (Boolean) payload;
                if (showDialog) {
                    overlays.DialogHost dialog = ((CardInputBase) screenState).dialog;
                    strings.DataSource dialogSettings = state.getSettings();
                    dialog.show(new app.binding.FieldSupplier(dialogSettings, 1));
                } else {
                    ((CardInputBase) screenState).dialog.hide();
                }
                break;

            case 15:
                if (payload == null) {
                    createComponent();
                    new ArrayList<>();
                    labels.icon("IC_PERSONAL_INFORMATION");
                    throw null;
                }
                throw new ClassCastException();
        }
    }
}
