/*
 * Presenter for a vehicle edit form. createState builds a VehicleFormState and gives each field
 * its widget, and createScreen pairs those widgets with VehicleEditAction values in a MultiHolder.
 * handleAction reacts to VehicleFormEvent kinds by filling fields, setting errors or posting
 * dialogs and alerts onto state.tripStream. this.screen is cast to VehicleFormState throughout, so
 * it must hold one, such as the state createState builds. The wasEditable field carries the
 * editability last set by event kind 0 into kind 1.
 */
package app.vehicleform;

import api.LocationInfo;
import api.VehicleData;
import app.holder.MultiHolder;
import app.order2.EventSupplier;
import app.order3.EventFactory;
import presenter.Presenter;
import app.ui.actions.VehicleEditAction;
import events.FieldSourceType;
import events.VehicleFormEvent;
import events.VehicleFormEventType;

import app.expiry.ExpiryDate;

import com.google.android.gms.internal.mlkit_vision_face_bundled.c0_2;

import strings.DataSource;

import images.ImageData;

import java.util.ArrayList;

import app.graphics.Icon;

import reactive.BindingResult;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;

import dialogactions.DialogAction;

import query.filter.BinaryFactory;

import widgets.Dialogs;

import dialogs.AlertBuilder;
import dialogs.Alert;
import dialogs.SelectionDialog;

import support.ImageSource;

import ui.AnimatedScreen;
import ui.BaseBinder;
import ui.ClickableScreen;
import ui.PagerScreen;
import ui.SimpleScreen;
import ui.TextField2;
import ui.ValueTarget;
import ui.ViewElement;

import ui.TripStream;

import presentation.callbacks.ActionConsumer;

import screen.Action;
import xk.ScreenContext;

import app.profile.ViewGetter;

import app.money.StringTrimmer;

public final class VehicleFormPresenter extends Presenter
{
    /**
     * Set only by event kind 0. Kind 1 re-enables the fields only when this is true, and it starts
     * false, so a kind 1 that arrives before any kind 0 leaves the form uneditable.
     */
    public boolean wasEditable;

    public VehicleFormPresenter( ScreenContext screenHost )
    {
        super(screenHost);
    }

    @Override
    public final BindingResult createScreen()
    {
        // The holder collects every subscription below, and asFlowable turns them into the
        // returned BindingResult.
        MultiHolder holder = new MultiHolder(this, new BinaryFactory(26));

        VehicleFormState state = (VehicleFormState) this.screen;

        holder.subscribeOnScheduler(state.screenState, VehicleEditAction.EXIT);
        holder.subscribeOnScheduler(state.messageStream, VehicleEditAction.CONFIRM);
        // The photo field and its edit button are both paired with EDIT_IMAGE, so either one leads
        // to the same action.
        holder.subscribeOnScheduler(state.photoField, VehicleEditAction.EDIT_IMAGE);
        holder.subscribeOnScheduler(state.photoEditButton, VehicleEditAction.EDIT_IMAGE);
        // Each reset task's index matches the switch in FieldResetTask: 0 model, 1 make, 2 year, 3
        // plate number, 4 passenger count.
        holder.subscribeWithRunnable(state.modelField, VehicleEditAction.MODEL_CHANGED, new FieldResetTask(this, 0));
        holder.subscribeWithRunnable(state.makeField, VehicleEditAction.COLOR_CHANGED, new FieldResetTask(this, 1));
        holder.subscribeWithRunnable(state.yearField, VehicleEditAction.YEAR_CHANGED, new FieldResetTask(this, 2));
        holder.subscribeWithRunnable(state.plateNumberField, VehicleEditAction.PLATE_NUMBER_CHANGED, new FieldResetTask(this, 3));
        // Label and options get no reset task, and handleAction never sets an error on either of
        // them.
        holder.subscribeToStream(state.labelField, VehicleEditAction.LABEL_CHANGED);
        holder.subscribeWithRunnable(state.passengerCountField, VehicleEditAction.PASSENGER_NUMBER_CHANGED, new FieldResetTask(this, 4));
        holder.subscribeToStream(state.optionsField, VehicleEditAction.OPTIONS_CHANGED);
        holder.subscribeOnScheduler(state.helpField, VehicleEditAction.REQUEST_HELP);
        // handleAction posts its dialogs and alerts onto tripStream, and this adds that stream's
        // updates to the holder.
        holder.addSubscription(state.tripStream.updates);

        return holder.asFlowable();
    }

    @Override
    public final BaseBinder createState()
    {
        // Every field must be assigned here, because setEditable and handleAction dereference them
        // without null checks.
        VehicleFormState state = new VehicleFormState(this);

        state.exitButton = new PagerScreen(state, new ViewGetter(15));
        state.photoField = new ClickableScreen(state, new ViewGetter(20));
        state.photoEditButton = new SimpleScreen(state, new ViewGetter(21));
        state.colorField = new PagerScreen(state, new ViewGetter(22));
        // The pattern matches any text of at most 200 characters other than line breaks: a
        // 200-character model matches and a 201-character one does not.
        state.modelField = new TextField2(state, new ViewGetter(23), "^.{0,200}$");
        // Make, plate number and label are built through createMappedProperty and get no pattern.
        state.makeField = state.createMappedProperty(new ViewGetter(24));
        // The pattern matches an empty value, "0", one to four digits starting with 1 or 2, or one
        // or two digits not starting with 0. For example "2019" and "35" match, while "3000" and
        // "305" do not.
        state.yearField = new TextField2(state, new ViewGetter(25), "^($|0|([1-2][0-9]{0,3})|([1-9][0-9]{0,1}))$");
        state.plateNumberField = state.createMappedProperty(new ViewGetter(26));
        state.labelField = state.createMappedProperty(new ViewGetter(16));
        // The pattern matches an empty value, "0", or one or two digits not starting with 0: "12"
        // matches, "05" and "100" do not.
        state.passengerCountField = new TextField2(state, new ViewGetter(17), "^($|0|([1-9][0-9]{0,1}))$");
        state.optionsField = new AnimatedScreen(state, new ViewGetter(18));
        state.helpField = new SimpleScreen(state, new ViewGetter(19));

          return state;
    }

    @Override
    public final void handleAction( Action payload )
    {
        // A payload that is not a VehicleFormEvent throws ClassCastException here.
        Action event = (VehicleFormEvent) payload;

        Enum<?> kind = event.kind;

        Object value = event.value;

        // One string is shared by several cases, and cases 3, 7 and 10's siblings reset it to null
        // before they choose a text.
        String string = null;

        VehicleFormState state = (VehicleFormState) this.screen;

        // Dispatch is on the kind's ordinal, so the case numbers follow VehicleFormEventType's
        // declaration order, and an ordinal with no case does nothing.
        switch (((VehicleFormEventType) kind).ordinal())
        {
            case 0:
                 // The flag is stored before it is applied, so a later kind 1 can restore this
                 // editability.
                 wasEditable = (Boolean) value;

                 state.setEditable(((Boolean) value));

                 break;

            case 1:
                 Boolean bool = (Boolean) value;

                 // If wasEditable is true, a value of true locks the fields, activates panelState
                 // and deactivates and hides screenState. A value of false restores editing and
                 // shows screenState again.
                 state.setEditable(!bool && this.wasEditable);

                 ViewElement screenState = state.screenState;

                 state.panelState.activeProperty.update(bool);

                 screenState.setActive(!bool);

                 screenState.setVisible(!bool);

                 break;

            case 2:
                 ImageData data = (ImageData) value;

                 ClickableScreen photoField = state.photoField;

                 photoField.setDisplay(data);

                 SimpleScreen photoEditButton = state.photoEditButton;

                 // A null image means no photo is set, so the button offers to add one; any image
                 // switches the text to offer a change.
                 if ( data == null )
                 {
                     string = getDataSource().getAddPhotoText();
                 }
                 else
                 {
                     string = getDataSource().getChangePhotoText();
                 }

                 photoEditButton.setDisplay(string);

                 break;

            case 3:
                 Boolean aBool = (Boolean) value;

                 PagerScreen colorField = state.colorField;

                 // colorField's active flag follows the value, and its display shows the model
                 // error only while the value is true; false clears it to null.
                 colorField.activeProperty.update(aBool);

                 PagerScreen screen = state.colorField;

                 string = null;

                 if ( aBool )
                 {
                     string = this.holder.getSettings().getModelError();
                 }

                 screen.setDisplay(string);

                 break;

            case 4:
                 TripStream tripStream = state.tripStream;

                 // Builds a selection dialog with the photo icon, title, message and hint and a
                 // single photo action. It is posted to tripStream, and the method then returns
                 // instead of breaking.
                 ArrayList arrayList = new ArrayList();

                 Icon photoIcon = this.icons.get("IC_VEHICLE_PHOTO");

                 String str1 = getDataSource().getPhotoTitle();

                 String str2 = getDataSource().getPhotoMessage();

                 String str = getDataSource().getPhotoHint();

                 // Every dialog and alert in this method uses EventSupplier(22) for its dismissing
                 // button.
                 DialogAction cancelButton = new DialogAction(new EventSupplier(22), new ActionResult("", ActionStyle.PRIMARY));

                 arrayList.add(new DialogAction(new EventFactory(12), new ActionResult(this.holder.getSettings().getPhotoActionText(), ActionStyle.PRIMARY)));

                 if ( arrayList.size() != 0 )
                 {
                      SelectionDialog dialog = new SelectionDialog(photoIcon, str1, str2, str, arrayList, cancelButton);

                      tripStream.setValue(dialog);

                      return;
                 }
                 else
                 {
                      throw new RuntimeException("SelectionDialog should have at least one action to select");
                 }

            case 5:
                 // The event goes to the view through ActionConsumer only when getView() holds
                 // one.
                 getView().ifPresent(new ActionConsumer(event, 15));

                 break;

            case 6:
                 ImageSource source = (ImageSource) value;

                 DataSource settings = this.holder.getSettings();

                 AlertBuilder orderBuilder = new AlertBuilder(2);

                 orderBuilder.title = settings.getImageSourceTitle();

                 // Any source other than CAMERA gets the gallery message. The positive button is
                 // labelled with the host's name, and the negative one uses the cancel text.
                 if ( source == ImageSource.CAMERA )
                 {
                     string = settings.getCameraMessage();
                 }
                 else
                 {
                     string = settings.getGalleryMessage();
                 }

                 orderBuilder.message = string;

                 orderBuilder.setPositive(new EventFactory(17), getHost().getName());

                 orderBuilder.setNegative(new EventSupplier(22), settings.getCancelText());

                 Alert orderRequest = orderBuilder.build();

                 state.tripStream.setValue(orderRequest);

                 break;

            case 7:
                 VehicleData vehicleData = (VehicleData) value;

                 // Copies a VehicleData into the form; an optional value that is missing ends up
                 // as a null field value rather than text.
                 TextField2 modelField = state.modelField;

                 modelField.setValue(vehicleData.model);

                 TextField2 textField2 = state.modelField;

                 string = null;

                 // The placeholder is shown only when the model is empty, and a filled model
                 // clears it to null.
                 if ( StringTrimmer.isEmpty(vehicleData.model) )
                 {
                     string = "e.g. Toyota Prius";
                 }

                 textField2.setDisplay(string);

                 TextField2 makeField = state.makeField;

                 makeField.setValue(vehicleData.make);

                 TextField2 fieldBase = state.yearField;

                 String stringVal = null;

                 Integer integer = vehicleData.year;

                 // A null year leaves the field empty; for example, 2019 becomes "2019".
                 if ( integer != null )
                 {
                      stringVal = Integer.toString(integer);
                 }

                 fieldBase.setValue(stringVal);

                 TextField2 plateNumberField = state.plateNumberField;

                 plateNumberField.setValue(vehicleData.plateNumber);

                 FieldBase passengerCountField = state.passengerCountField;

                 string = null;

                 Integer integer2 = vehicleData.passengerCount;

                 // A count of 0 or less, or null, leaves the field empty; 4 becomes "4".
                 if ( integer2 != null && integer2 > 0 )
                 {
                     string = Integer.toString(vehicleData.passengerCount);
                 }

                 passengerCountField.setValue(string);

                 AnimatedScreen optionsField = state.optionsField;

                 optionsField.setDisplay(vehicleData.options);

                 TextField2 labelField = state.labelField;

                 labelField.setValue(vehicleData.label);

                 break;

            case 8:
                 ValueTarget dialogTarget = state.tripStream;

                 EventSupplier eventSupplier2 = new EventSupplier(22);

                 ActionResult result = new ActionResult(this.holder.getSettings().getOkText(), ActionStyle.PRIMARY);

                 DialogAction cancelButtonDialog2 = new DialogAction(eventSupplier2, result);

                 // A notice dialog with a null title, the data source's notice message and one OK
                 // button.
                 Dialogs.show(null, getDataSource().getNoticeMessage(), cancelButtonDialog2, dialogTarget);

                 break;

            case 9:
                 boolean showExtraOption = (Boolean) value;

                 DataSource settings4 = this.holder.getSettings();

                 AlertBuilder orderBuilder3 = new AlertBuilder(2);

                 // An alert with a cancel button and two options, plus a third option only when
                 // the value is true.
                 orderBuilder3.setNegative(new EventSupplier(22), settings4.getCancelText());

                 orderBuilder3.addOption(new EventFactory(13), settings4.getPrimaryOptionText());

                 orderBuilder3.addOption(new EventFactory(14), settings4.getSecondaryOptionText());

                 if ( showExtraOption )
                 {
                       orderBuilder3.addOption(new EventFactory(15), settings4.getExtraOptionText());
                 }

                 Alert orderRequest3 = orderBuilder3.build();

                 state.tripStream.setValue(orderRequest3);

                 break;

            case 10:
                 // shows the error for the field that failed validation
                 switch (((FieldSourceType) value).ordinal())
                 {
                     case 0:
                         TextField2 modelField2 = state.modelField;

                         modelField2.setError(getDataSource().getModelError());

                         state.modelField.validate();

                         break;
                     case 1:
                         TextField2 makeField2 = state.makeField;

                         makeField2.setError(getDataSource().getMakeError());

                         state.makeField.validate();

                         break;
                     case 2:
                         TextField2 yearField2 = state.yearField;

                         yearField2.setError(getDataSource().getYearFormatError());

                         state.yearField.validate();

                         break;
                     case 3:
                         TextField2 yearField3 = state.yearField;

                         yearField3.setError(getDataSource().getYearRangeError());

                         state.yearField.validate();

                         break;
                     case 4:
                         TextField2 plateNumberField2 = state.plateNumberField;

                         plateNumberField2.setError(getDataSource().getPlateNumberError());

                         state.plateNumberField.validate();

                         break;
                     case 5:
                         TextField2 passengerCountField2 = state.passengerCountField;

                         passengerCountField2.setError(getDataSource().getPassengerNumberError());

                         state.passengerCountField.validate();
                 }

                 break;

            case 11:
                 TextField2 modelField3 = state.modelField;

                 // Puts the invalid-model error on the model field, unlike source 0 of kind 10,
                 // which uses the plain model error.
                 modelField3.setError(getDataSource().getInvalidModelError());

                 state.modelField.validate();

                 break;

            case 12:
                 ExpiryDate expiryDate = (ExpiryDate) value;

                 TextField2 passengerCountField3 = state.passengerCountField;

                 // The value's first and second must be Shorts, used as the allowed range; for
                 // example, 1 and 8 pass "1" and "8" to the range message. Any other type throws
                 // ClassCastException.
                 passengerCountField3.setError(getDataSource().getPassengerRangeError(Short.toString((Short) expiryDate.first), Short.toString((Short) expiryDate.second)));

                 state.passengerCountField.validate();

                 break;

            case 13:
                 ValueTarget tripStream2 = state.tripStream;

                 EventSupplier eventSupplier = new EventSupplier(22);

                 ActionResult result2 = new ActionResult(this.holder.getSettings().getOkText(), ActionStyle.PRIMARY);

                 DialogAction cancelButtonDialog = new DialogAction(eventSupplier, result2);

                 String str3 = this.holder.getSettings().getDialogTitle();

                 // The value must be a LocationInfo. It feeds the message of an OK-only dialog
                 // titled with the settings' dialog title.
                 LocationInfo location = (LocationInfo) value;

                 String str4 = c0_2.a(this.holder.getSettings(), location, null);

                 Dialogs.show(str3, str4, cancelButtonDialog, tripStream2);

                 break;

            case 14:
                 TripStream stream = state.tripStream;

                 AlertBuilder orderBuilder2 = new AlertBuilder(2);

                 // A help alert that has both the help action and a cancel button, both drawn from
                 // settings.
                 orderBuilder2.setNegative(new EventSupplier(22), this.holder.getSettings().getCancelText());

                 orderBuilder2.title = this.holder.getSettings().getDialogTitle();

                 orderBuilder2.message = this.holder.getSettings().getHelpMessage();

                 orderBuilder2.setPositive(new EventFactory(16), this.holder.getSettings().getHelpActionText());

                 Alert orderRequest2 = orderBuilder2.build();

                 stream.setValue(orderRequest2);

                 break;

            case 15:
                 ValueTarget tripStream3 = state.tripStream;

                 EventSupplier eventSupplier3 = new EventSupplier(22);

                 ActionResult result3 = new ActionResult(this.holder.getSettings().getOkText(), ActionStyle.PRIMARY);

                 DialogAction cancelButtonDialog3 = new DialogAction(eventSupplier3, result3);

                 // An info dialog with a title and message from settings and a single OK button.
                 Dialogs.show(this.holder.getSettings().getInfoTitle(), this.holder.getSettings().getInfoMessage(), cancelButtonDialog3, tripStream3);

                 break;

            case 16:
                 SimpleScreen helpField = state.helpField;

                 Boolean boolVar = (Boolean) value;

                 // Only toggles the help field's active flag; its visibility is not changed here,
                 // and setEditable does not touch it either.
                 helpField.activeProperty.update(boolVar);
         }
    }
}
