/*
 * Drives a profile editing screen. createBinder builds a WizardScreen and its widgets,
 * onNavigationResult turns widget clicks, text changes, image selections and dialog results into
 * one merged event stream, and handleEvent applies incoming StateChange values to the widgets.
 * Custom events are handled inline; email and phone enable requests are first masked by
 * editingEnabled; every other kind goes to applyStateChange, a switch on the StateChangeKind
 * ordinal. Every method casts the inherited binder to WizardScreen, the type createBinder builds.
 * Texts come from the services' settings, the billing info resources and getTexts().
 */
package app.profile.presenter;

import com.google.android.gms.internal.mlkit_vision_face_bundled.c0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.cd_2;

import app.action.ActionResult;
import app.action.ActionStyle;
import app.action.item.ActionItem;
import app.api.ProfileField;
import app.compose.Composer;
import app.dialog.ConfirmDialog;
import app.dialog.Form;
import app.dialog.FormBuilder;
import app.dialog.SelectionDialog;
import app.dialog.actions.DialogAction;
import app.dialog.util.DialogHelper;
import app.driver.flow.ToolbarScreen;
import app.errors.RequestError;
import app.event.ProfileEvent;
import app.events.Event;
import scheme.ValueExtractor;
import app.flow2.WizardFunctions;
import app.flow2.WizardScreen;
import app.flow2.WizardTrigger;
import app.holder.MultiHolder;
import app.image.ConsentHandler;
import app.image.ConsentKind;
import app.image.ValueSupplier;
import app.image.ImageData;
import app.mapping.Mapper;
import app.misc.Address;
import app.misc.EmptyDataSource;
import app.payment3.Rx;
import app.presenter.base.ScreenPresenter;
import app.profile.events.EventFactory;
import app.profile.state.FieldUpdate;
import app.profile.state.PhotoUpdate;
import app.profile.state.StateChange;
import app.profile.state.StateChangeKind;
import app.progress.TextSupplier;
import app.reactive.Scheduler;
import app.reactive.Single;
import app.reactive.operators.FlatMapOperator;
import app.reactive.operators.MappingOperator;
import app.reactive.stream.Stream;
import app.services.AppServices;
import strings.DataSource;
import app.text.TextResources;
import app.ui.actions.PhotoInstructionsAction;
import events.CustomEvent;
import app.ui.events.CustomEventType;
import app.validation.Details;
import query.filter.BinaryFactory;
import ui.BaseBinder;
import ui.ClickableScreen;
import ui.ImageSourceBinder;
import ui.LabelScreen;
import ui.PagerScreen;
import ui.PropertyScreen;
import ui.SimpleScreen;
import ui.TextField2;
import view.binding.StateSlot;
import view.binding.TextInput;
import view.binding.TitledScreen;
import view.binding.ViewSlot;

import java.util.ArrayList;

public final class ProfilePresenter extends ScreenPresenter {
    /**
     * Set only by custom event 1 and ANDed into email and phone enable requests; until that event
     * arrives it is false, so those requests resolve to disabled.
     */
    public boolean editingEnabled;

    @Override
    public final Single onNavigationResult() {
        // The first holder maps widget signals to ProfileEvent values through EventFactory(16); a
        // second holder below handles PhotoInstructionsAction events, and the two streams are
        // merged at the end.
        MultiHolder multiHolder = new MultiHolder(this, new EventFactory(16));
        WizardScreen wizardScreen = (WizardScreen) binder;
        multiHolder.subscribeOnScheduler(wizardScreen.exitButton, ProfileEvent.EXIT);
        multiHolder.subscribeOnScheduler(wizardScreen.saveButton, ProfileEvent.SAVE);
        ClickableScreen clickableScreen = wizardScreen.emailStep;
        // The emailStep row and the submitButton both emit EDIT_AVATAR, so tapping either starts
        // the avatar edit.
        ProfileEvent event = ProfileEvent.EDIT_AVATAR;
        multiHolder.subscribeOnScheduler(clickableScreen, event);
        multiHolder.subscribeOnScheduler(wizardScreen.submitButton, event);
        TextInput textInput = wizardScreen.emailInput;
        // emailInput reports NAME_CHANGED, phoneInput NATIONAL_NUMBER_CHANGED, codeInput
        // EMAIL_CHANGED and nameInput EMERGENCY_NATIONAL_NUMBER_CHANGED; each WizardTrigger index,
        // 0 to 3, follows that same order.
        WizardTrigger wizardTrigger = new WizardTrigger(this, 0);
        multiHolder.subscribeWithRunnable(textInput, ProfileEvent.NAME_CHANGED, wizardTrigger);
        Stream textChanges = textInput.textChanges;
        WizardFunctions functions = new WizardFunctions(0);
        // getClass() throws NullPointerException on a null stream before the operator chain is
        // built.
        textChanges.getClass();
        // The same pattern repeats for each text input: its text changes go through a
        // MappingOperator and then a FlatMapOperator, each with its own WizardFunctions index, and
        // the result is added as a subscription.
        Single single = Rx.wrap(new MappingOperator(textChanges, functions, 5));
        WizardFunctions functions1 = new WizardFunctions(1);
        single.getClass();
        multiHolder.addSubscription(Rx.wrap(new FlatMapOperator(single, functions1, 3)));
        multiHolder.subscribeOnScheduler(wizardScreen.nextButton, ProfileEvent.SELECT_REGION);
        TextInput textInput2 = wizardScreen.phoneInput;
        WizardTrigger wizardTrigger2 = new WizardTrigger(this, 1);
        multiHolder.subscribeWithRunnable(textInput2, ProfileEvent.NATIONAL_NUMBER_CHANGED, wizardTrigger2);
        Stream textChanges2 = textInput2.textChanges;
        WizardFunctions functions2 = new WizardFunctions(2);
        textChanges2.getClass();
        Single single2 = Rx.wrap(new MappingOperator(textChanges2, functions2, 5));
        WizardFunctions functions3 = new WizardFunctions(3);
        single2.getClass();
        multiHolder.addSubscription(Rx.wrap(new FlatMapOperator(single2, functions3, 3)));
        TextInput textInput3 = wizardScreen.codeInput;
        WizardTrigger wizardTrigger3 = new WizardTrigger(this, 2);
        multiHolder.subscribeWithRunnable(textInput3, ProfileEvent.EMAIL_CHANGED, wizardTrigger3);
        Stream textChanges3 = textInput3.textChanges;
        WizardFunctions functions4 = new WizardFunctions(4);
        textChanges3.getClass();
        Single single3 = Rx.wrap(new MappingOperator(textChanges3, functions4, 5));
        WizardFunctions functions5 = new WizardFunctions(5);
        single3.getClass();
        multiHolder.addSubscription(Rx.wrap(new FlatMapOperator(single3, functions5, 3)));
        multiHolder.subscribeOnScheduler(wizardScreen.resendButton, ProfileEvent.SELECT_EMERGENCY_REGION);
        TextInput textInput4 = wizardScreen.nameInput;
        WizardTrigger wizardTrigger4 = new WizardTrigger(this, 3);
        multiHolder.subscribeWithRunnable(textInput4, ProfileEvent.EMERGENCY_NATIONAL_NUMBER_CHANGED, wizardTrigger4);
        Stream textChanges4 = textInput4.textChanges;
        WizardFunctions functions6 = new WizardFunctions(6);
        textChanges4.getClass();
        Single single4 = Rx.wrap(new MappingOperator(textChanges4, functions6, 5));
        // The fourth input's second step uses Mapper(29) in place of a WizardFunctions instance.
        Mapper mapper4 = new Mapper(29);
        single4.getClass();
        multiHolder.addSubscription(Rx.wrap(new FlatMapOperator(single4, mapper4, 3)));
        multiHolder.subscribeOnScheduler(wizardScreen.helpButton, ProfileEvent.DELETE_ACCOUNT);
        multiHolder.subscribeOnScheduler(wizardScreen.legalButton, ProfileEvent.LOGOUT_REQUESTED);
        // Image selections from errorView are converted by ValueExtractor(23) and emitted as
        // SET_IMAGE events.
        Stream selections = wizardScreen.errorView.selections;
        ValueExtractor extractor = new ValueExtractor(23);
        multiHolder.subscribeWithMapping(selections, ProfileEvent.SET_IMAGE, extractor);
        // Dialog results join the stream, so actions picked in dialogs shown by handleEvent come
        // back as events.
        multiHolder.addSubscription(wizardScreen.dialogs.results);
        Single flowable = multiHolder.asFlowable();
        MultiHolder multiHolder2 = new MultiHolder(this, new BinaryFactory(22));
        TextField2 textField = wizardScreen.nameStep;
        // nameStep text changes emit LICENSE_CHANGED through WizardTrigger index 4, and
        // termsButton emits REQUEST_HELP.
        WizardTrigger wizardTrigger5 = new WizardTrigger(this, 4);
        multiHolder2.subscribeWithRunnable(textField, PhotoInstructionsAction.LICENSE_CHANGED, wizardTrigger5);
        multiHolder2.subscribeOnScheduler(wizardScreen.termsButton, PhotoInstructionsAction.REQUEST_HELP);
        return Single.merge(flowable, multiHolder2.asFlowable());
    }

    @Override
    public final BaseBinder createBinder() {
        // Each widget gets its own ValueExtractor index, from 5 to 22. phoneStep takes index 22
        // and is built as a TextField2 directly, while the other text inputs come from inputField.
        final WizardScreen window = new WizardScreen(this);
        TextField2 extractor2 = window.nameStep = window.inputField(new ValueExtractor(5));
        TextField2 extractor22 = window.phoneStep = new TextField2(window, new ValueExtractor(22));
        window.emailStep = new ClickableScreen(window, new ValueExtractor(6));
        window.submitButton = new SimpleScreen(window, new ValueExtractor(7));
        window.channelSelector = new TextField2(window, new ValueExtractor(8));
        window.nextButton = new SimpleScreen(window, new ValueExtractor(9));
        window.backButton = new LabelScreen(window, new ValueExtractor(10));
        window.phoneInput = window.inputField(new ValueExtractor(11));
        window.emailInput = window.inputField(new ValueExtractor(12));
        window.codeInput = window.inputField(new ValueExtractor(13));
        window.resendButton = new SimpleScreen(window, new ValueExtractor(14));
        window.cancelButton = new LabelScreen(window, new ValueExtractor(15));
        window.nameInput = window.inputField(new ValueExtractor(16));
        window.progressView = new PropertyScreen(window, new ValueExtractor(17));
        window.helpButton = new SimpleScreen(window, new ValueExtractor(18));
        window.termsButton = new SimpleScreen(window, new ValueExtractor(19));
        window.legalButton = new SimpleScreen(window, new ValueExtractor(20));
        window.errorView = new ImageSourceBinder(window, new ValueExtractor(21));

        // Only phoneStep and nameStep get setSaveEnabled(false); every other widget keeps its
        // default.
        extractor22.setSaveEnabled(false);
        extractor2.setSaveEnabled(false);

        return window;
    }

    @Override
    public final void handleEvent(Event event) {
        // Any event that is not a StateChange makes this cast throw ClassCastException.
        StateChange dataEvent = (StateChange) event;
        Enum kind = dataEvent.type;
        Object payload = dataEvent.payload;

        // CUSTOM changes carry a CustomEvent payload that is dispatched by its CustomEventType
        // ordinal; ordinals past 6 are ignored.
        if (kind == StateChangeKind.CUSTOM) {
            Event customEvent = (CustomEvent) payload;
            Enum customKind = customEvent.type;
            Object customPayload = customEvent.payload;
            // Every dialog button built here uses the PRIMARY style.
            ActionStyle style = ActionStyle.PRIMARY;
            switch (((CustomEventType) customKind).ordinal()) {
                // getClass() makes a null payload throw NullPointerException before nameStep's
                // visibility changes.
                case 0: {
                    PropertyScreen nameStep = ((WizardScreen) binder).nameStep;
                    Boolean visible = (Boolean) customPayload;
                    visible.getClass();
                    nameStep.visibleProperty.set(visible);
                    return;
                }
                case 1: {
                    // Unboxing a null payload throws NullPointerException and leaves
                    // editingEnabled as it was.
                    this.editingEnabled = (Boolean) customPayload;
                    return;
                }
                case 2: {
                    ((WizardScreen) binder).nameStep.setText((String) customPayload);
                    return;
                }
                // Shows the license error from billing info on nameStep.
                case 3: {
                    ((WizardScreen) binder).nameStep.setError(getBillingInfo().getLicenseError());
                    return;
                }
                // Photo chooser: one selectable action wraps the original custom event in a
                // ValueSupplier labelled with the photo action text, plus a separate cancel item.
                // The icon, title, message and details texts come from icons and billing info.
                case 4: {
                    ViewSlot viewSlot = ((WizardScreen) binder).dialogs;
                    ArrayList list = new ArrayList<>();
                    EmptyDataSource listItem2 = icons.get("IC_PERSONAL_PHOTO");
                    String title = getBillingInfo().getPhotoDialogTitle();
                    String message = getBillingInfo().getPhotoDialogMessage();
                    String positiveButton = getBillingInfo().getPhotoDialogDetails();
                    // DialogAction(22) is the action behind every close, cancel and dismiss button
                    // in this file.
                    DialogAction cancelAction = new DialogAction(22);
                    ActionResult result = new ActionResult("", style);
                    ActionItem action2 = new ActionItem(cancelAction, result);
                    ValueSupplier photoAction = new ValueSupplier(customEvent, 6);
                    String photoText = services.getSettings().getPhotoActionText();
                    ActionResult photoResult = new ActionResult(photoText, style);
                    list.add(new ActionItem(photoAction, photoResult));
                    // SelectionDialog needs at least one selectable action, and this check
                    // enforces that before the dialog is built.
                    if (list.size() == 0) {
                        throw new RuntimeException("SelectionDialog should have at least one action to select");
                    }
                    SelectionDialog selectionDialog = new SelectionDialog(listItem2, title, message, positiveButton, list, action2);
                    viewSlot.show(selectionDialog);
                    return;
                }
                // Untitled message dialog with the billing photo notice and a single close button.
                case 5: {
                    PagerScreen pagerScreen = ((WizardScreen) binder).dialogs;
                    DialogAction closeAction = new DialogAction(22);
                    String positiveText2 = services.getSettings().getCloseText();
                    ActionResult result2 = new ActionResult(positiveText2, style);
                    ActionItem dataStore2 = new ActionItem(closeAction, result2);
                    DialogHelper.showMessage(null, getBillingInfo().getPhotoNotice(), dataStore2, pagerScreen);
                    return;
                }
                // Shows or hides termsButton; a null payload throws at getClass().
                case 6: {
                    PropertyScreen termsButton = ((WizardScreen) binder).termsButton;
                    Boolean visible = (Boolean) customPayload;
                    visible.getClass();
                    termsButton.visibleProperty.set(visible);
                    return;
                }
                default: {
                    return;
                }
            }
        }
        int ordinal = ((StateChangeKind) kind).ordinal();
        // Email and phone fields may only be enabled while editing is allowed.
        if (ordinal != 8) {
            // Kinds 8 and 9 are rebuilt as SET_EMAIL_ENABLED and SET_PHONE_ENABLED with the masked
            // flag. For example, payload true with editingEnabled false sends false on.
            if (ordinal != 9) {
                applyStateChange(dataEvent);
                return;
            }
            // A null payload throws NullPointerException on unboxing; if the payload is false,
            // editingEnabled is never read.
            Boolean enabled = ((Boolean) payload).booleanValue() && editingEnabled;
            applyStateChange(new StateChange(StateChangeKind.SET_PHONE_ENABLED, enabled));
            return;
        }
        Boolean enabled = ((Boolean) payload).booleanValue() && editingEnabled;
        applyStateChange(new StateChange(StateChangeKind.SET_EMAIL_ENABLED, enabled));
    }

    /**
     * Supplies the photo dialog texts, the photo notice and the license error.
     */
    public final TextResources getBillingInfo() {
        return services.getBillingInfo();
    }

    /**
     * Dispatches on the StateChangeKind ordinal from 0 to 30, and any other ordinal does nothing.
     * In the Boolean cases, getClass() or unboxing throws NullPointerException on a null payload
     * before any widget changes.
     */
    public final void applyStateChange(StateChange dataEvent) {
        Enum kind = dataEvent.type;
        Object obj = dataEvent.payload;
        ActionStyle style = ActionStyle.PRIMARY;
        // Passed where a widget value is cleared, in case 4 when hidden and in cases 12 and 16
        // when the address is null.
        Object noValue = null;
        switch (((StateChangeKind) kind).ordinal()) {
            case 0: {
                PropertyScreen exitButton = ((WizardScreen) binder).exitButton;
                Boolean visible = (Boolean) obj;
                visible.getClass();
                exitButton.visibleProperty.set(visible);
                return;
            }
            // true means editing: the CROSS icon with the cancel-editing label; false gives
            // ARROW_LEFT with the back label.
            case 1: {
                ToolbarScreen screen = (WizardScreen) binder;
                TitledScreen toolbar = screen.toolbar;
                Boolean editing = (Boolean) obj;
                String iconName = editing.booleanValue() ? "CROSS" : "ARROW_LEFT";
                toolbar.setValue(icons.get(iconName));
                screen.toolbar.setLabel(editing.booleanValue() ? services.getSettings().getCancelEditingText() : services.getSettings().getBackText());
                return;
            }
            // Besides toggling visibility, this sets phoneStep's text again on every call, even
            // when it is being hidden.
            case 2: {
                WizardScreen screen = (WizardScreen) binder;
                PropertyScreen phoneStep = screen.phoneStep;
                Boolean visible = (Boolean) obj;
                visible.getClass();
                phoneStep.visibleProperty.set(visible);
                screen.phoneStep.setValue(services.getSettings().getPhoneStepText());
                return;
            }
            // Fills emailInput with the name and codeInput with the email, clears both errors and
            // shows the photo on emailStep. A null photo labels submitButton "add photo", and any
            // photo labels it "change photo".
            case 3: {
                PhotoUpdate dataEvent5 = (PhotoUpdate) obj;
                WizardScreen b6 = (WizardScreen) binder;
                TextInput emailInput = b6.emailInput;
                String name = dataEvent5.name;
                ImageData photo = dataEvent5.photo;
                emailInput.setText(name);
                b6.emailInput.setError(null);
                b6.codeInput.setText(dataEvent5.email);
                b6.codeInput.setError(null);
                b6.emailStep.setValue(photo);
                if (photo == null) {
                    b6.submitButton.setValue(services.getSettings().getAddPhotoText());
                    return;
                }
                b6.submitButton.setValue(services.getSettings().getChangePhotoText());
                return;
            }
            // The payload is unboxed before use, so null throws here. When hidden,
            // channelSelector's value is cleared to null; when shown it gets the channel text.
            case 4: {
                Boolean visible = (Boolean) obj;
                boolean booleanValue = visible;
                WizardScreen screen = (WizardScreen) binder;
                screen.channelSelector.visibleProperty.set(visible);
                screen.channelSelector.setValue(booleanValue ? services.getSettings().getChannelText() : noValue);
                return;
            }
            // The error text always comes from c0_2.a. Field ordinals 1, 3 and 12 go to
            // phoneInput, 4, 5 and 13 to codeInput, 18 to emailInput, and 2, 6–11, 14–17 and 19–21
            // to an OK dialog; 0 and any other ordinal are dropped. For example, ordinal 7 shows a
            // dialog, and 13 marks codeInput.
            case 5: {
                FieldUpdate dataEvent2 = (FieldUpdate) obj;
                ProfileField info2 = dataEvent2.field;
                Details details = dataEvent2.details;
                switch (info2.ordinal()) {
                    case 1:
                    case 3:
                    case 12:
                        ((WizardScreen) binder).phoneInput.setError(c0_2.a(services.getSettings(), info2, details));
                        return;
                    case 2:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 19:
                    case 20:
                    case 21: {
                        DialogAction closeAction = new DialogAction(22);
                        String okText = services.getSettings().getOkText();
                        ActionItem action = new ActionItem(closeAction, new ActionResult(okText, style));
                        String message2 = c0_2.a(services.getSettings(), info2, details);
                        ConfirmDialog dialog = new ConfirmDialog(null, message2, action);
                        ((WizardScreen) binder).dialogs.show(dialog);
                        return;
                    }
                    case 4:
                    case 5:
                    case 13:
                        ((WizardScreen) binder).codeInput.setError(c0_2.a(services.getSettings(), info2, details));
                        return;
                    case 18:
                        ((WizardScreen) binder).emailInput.setError(c0_2.a(services.getSettings(), info2, details));
                        return;
                    default:
                        return;
                }
            }
            // Confirmation form: the primary button fires DialogAction(25), and dismissing uses
            // the cancel text.
            case 6: {
                DataSource conf = services.getSettings();
                ViewSlot dialogs = ((WizardScreen) binder).dialogs;
                FormBuilder f = new FormBuilder(2);
                f.setDismissAction(new DialogAction(22), conf.getCancelText());
                f.title = conf.getConfirmTitle();
                f.message = conf.getConfirmMessage();
                f.setPrimaryAction(new DialogAction(25), conf.getConfirmButton());
                dialogs.show(f.build());
                return;
            }
            // Titled notice dialog with a single OK button.
            case 7: {
                DataSource conf = services.getSettings();
                DialogAction closeAction = new DialogAction(22);
                String okText = services.getSettings().getOkText();
                ActionItem action = new ActionItem(closeAction, new ActionResult(okText, style));
                String title = conf.getNoticeTitle();
                String message = conf.getNoticeMessage();
                ConfirmDialog dialog = new ConfirmDialog(title, message, action);
                ((WizardScreen) binder).dialogs.show(dialog);
                return;
            }
            // Enables or disables codeInput only.
            case 8: {
                PropertyScreen codeInput = ((WizardScreen) binder).codeInput;
                Boolean enabled = (Boolean) obj;
                enabled.getClass();
                codeInput.enabledProperty.set(enabled);
                return;
            }
            // phoneInput and nextButton are enabled or disabled together.
            case 9: {
                Boolean enabled = (Boolean) obj;
                enabled.getClass();
                WizardScreen b10 = (WizardScreen) binder;
                b10.phoneInput.enabledProperty.set(enabled);
                b10.nextButton.enabledProperty.set(enabled);
                return;
            }
            case 10: {
                PropertyScreen codeInput = ((WizardScreen) binder).codeInput;
                Boolean visible = (Boolean) obj;
                visible.getClass();
                codeInput.visibleProperty.set(visible);
                return;
            }
            // Puts focus on codeInput; the payload is ignored.
            case 11:
                ((WizardScreen) binder).codeInput.focusedProperty.set(Boolean.TRUE);
                return;
            // A non-null Address sets nextButton to its title and backButton to its code, and null
            // clears both. Case 16 does the same for resendButton and cancelButton.
            case 12: {
                Address dataEvent3 = (Address) obj;
                WizardScreen b4 = (WizardScreen) binder;
                b4.nextButton.setValue(dataEvent3 != null ? dataEvent3.getTitle() : null);
                b4.backButton.setValue(dataEvent3 != null ? dataEvent3.code : noValue);
                return;
            }
            // Setting the text also clears phoneInput's error. Case 14 sets its separate value,
            // and cases 17 and 18 do the same for nameInput.
            case 13: {
                WizardScreen screen = (WizardScreen) binder;
                screen.phoneInput.setText((String) obj);
                screen.phoneInput.setError(null);
                return;
            }
            case 14:
                ((WizardScreen) binder).phoneInput.setValue((String) obj);
                return;
            // nextButton and phoneInput are shown or hidden together.
            case 15: {
                Boolean visible = (Boolean) obj;
                visible.getClass();
                WizardScreen screen = (WizardScreen) binder;
                screen.nextButton.visibleProperty.set(visible);
                screen.phoneInput.visibleProperty.set(visible);
                return;
            }
            case 16: {
                Address address = (Address) obj;
                WizardScreen screen = (WizardScreen) binder;
                screen.resendButton.setValue(address != null ? address.getTitle() : null);
                screen.cancelButton.setValue(address != null ? address.code : noValue);
                return;
            }
            case 17: {
                WizardScreen screen = (WizardScreen) binder;
                screen.nameInput.setText((String) obj);
                screen.nameInput.setError(null);
                return;
            }
            case 18:
                ((WizardScreen) binder).nameInput.setValue((String) obj);
                return;
            // resendButton, nameInput and progressView are shown or hidden together.
            case 19: {
                Boolean visible = (Boolean) obj;
                visible.getClass();
                WizardScreen screen = (WizardScreen) binder;
                screen.resendButton.visibleProperty.set(visible);
                screen.nameInput.visibleProperty.set(visible);
                screen.progressView.visibleProperty.set(visible);
                return;
            }
            // Cases 20 to 23 each set a fixed settings error on one input; cases 21 and 23 both
            // use the phone error text.
            case 20:
                ((WizardScreen) binder).emailInput.setError(services.getSettings().getNameError());
                return;
            case 21:
                ((WizardScreen) binder).phoneInput.setError(services.getSettings().getPhoneError());
                return;
            case 22:
                ((WizardScreen) binder).codeInput.setError(services.getSettings().getEmailError());
                return;
            case 23:
                ((WizardScreen) binder).nameInput.setError(services.getSettings().getPhoneError());
                return;
            // Warning form: the primary button fires DialogAction(26), and dismissing uses the
            // warning cancel text.
            case 24: {
                DataSource conf = services.getSettings();
                FormBuilder f = new FormBuilder(2);
                f.title = conf.getWarningTitle();
                f.message = conf.getWarningMessage();
                f.setPrimaryAction(new DialogAction(26), conf.getWarningButton());
                f.setDismissAction(new DialogAction(22), conf.getWarningCancelText());
                Form form = f.build();
                ((WizardScreen) binder).dialogs.show(form);
                return;
            }
            // true relabels the first option with its alt text and adds a third option,
            // DialogAction(29). For example, false gives the options 27 and 28 only, while true
            // gives 27, 28 and 29.
            case 25: {
                boolean booleanValue = (Boolean) obj;
                DataSource conf = services.getSettings();
                FormBuilder f = new FormBuilder(2);
                f.addAction(new DialogAction(27), booleanValue ? conf.getPrimaryOptionAltText() : conf.getPrimaryOptionText());
                f.addAction(new DialogAction(28), conf.getSecondaryOptionText());
                f.setDismissAction(new DialogAction(22), conf.getCancelText());
                if (booleanValue) {
                    f.addAction(new DialogAction(29), conf.getExtraOptionText());
                }
                ((WizardScreen) binder).dialogs.show(f.build());
                return;
            }
            // If errorView already has a handler, the consent goes to it at once and any pending
            // request is cleared. Otherwise it is stored as pendingRequest, replacing any earlier
            // one.
            case 26: {
                ImageSourceBinder imageSource = ((WizardScreen) binder).errorView;
                ConsentKind consent = (ConsentKind) obj;
                ConsentHandler handler = imageSource.handler;
                if (handler != null) {
                    handler.handle(consent);
                    imageSource.pendingRequest = null;
                    return;
                }
                imageSource.pendingRequest = consent;
                return;
            }
            // Consent ordinal 0 uses the main message and any other ordinal the alt message; the
            // confirm button, DialogAction(24), takes its label from getTexts().
            case 27: {
                ConsentKind consent = (ConsentKind) obj;
                DataSource conf = services.getSettings();
                String message = consent.ordinal() != 0 ? conf.getConsentAltMessage() : conf.getConsentMessage();
                FormBuilder f = new FormBuilder(2);
                f.title = conf.getConsentTitle();
                f.message = message;
                f.setPrimaryAction(new DialogAction(24), getTexts().getConfirmText());
                f.setDismissAction(new DialogAction(22), conf.getCancelText());
                Form form = f.build();
                ((WizardScreen) binder).dialogs.show(form);
                return;
            }
            // Title and message for the request error are built by cd_2.c and cd_2.b from the
            // error, the settings and the texts, and the dialog has a single close button.
            case 28: {
                RequestError error = (RequestError) obj;
                DataSource conf2 = services.getSettings();
                PagerScreen dialogs = ((WizardScreen) binder).dialogs;
                DialogAction closeAction = new DialogAction(22);
                String closeText = conf2.getCloseText();
                ActionItem dataStore = new ActionItem(closeAction, new ActionResult(closeText, style));
                DialogHelper.showMessage(cd_2.c(error, conf2, getTexts()), cd_2.b(error, conf2, getTexts()), dataStore, dialogs);
                return;
            }
            case 29: {
                Boolean visible = (Boolean) obj;
                visible.getClass();
                ((WizardScreen) binder).helpButton.visibleProperty.set(visible);
                return;
            }
            // true shows loadingView with a TextSupplier built from the settings, and false hides
            // it; a null payload throws on unboxing.
            case 30:
                if ((Boolean) obj) {
                    StateSlot loadingView = ((WizardScreen) binder).loadingView;
                    DataSource conf = services.getSettings();
                    loadingView.show(new TextSupplier(conf, 2));
                    return;
                }
                ((WizardScreen) binder).loadingView.hide();
                return;
            default:
                break;
        }
    }

    public ProfilePresenter(AppServices services, Composer composer, Scheduler scheduler) {
        super(services, composer, scheduler);
    }
}
