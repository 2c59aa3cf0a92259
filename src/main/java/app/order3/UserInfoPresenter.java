/*
 * Runs the driver's personal-info screen. It fills the name, email, phone, emergency phone, avatar
 * and optional license fields from the account, takes the view's input events in handleEvent and
 * saves what changed. inject builds the view and looks up its services, and the constructor sends
 * fixed screen flags. The first onActivityStarted runs onAttach, which parses the stored phones,
 * pushes every field through showUserInfo and subscribes to processing changes and profile
 * updates. On submit the emergency phone goes to the account in its own update. If the phone or
 * email differs from the account, verification runs first, and saveVerified later saves the
 * profile and license held in pendingUser and pendingLicense.
 */
package app.order3;

import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import account.AccountRepository;
import accountstore.AccountStore;
import adapters.CallbackAdapter;
import app.analytics.Analytics;
import analytics.PickerTarget;
import app.account.AccountFormPresenter;
import base.FinishAwareScreen;
import presenter.ImageRequest;
import app.chat.ImageRequestTask;
import base.PresenterCallback;
import app.chat.ScreenConfig;
import binding.ViewBinder;
import bindings.UserInfoBinding;
import callbacks.PermissionCallback;
import commands.UpdateAccountError;
import commands.UserInfoCommand;
import commands.UserInfoState;
import country.PhoneCode;
import operators.CompletableOperator;
import operators.CompletionToFlow;
import model.ContactType;
import contactchange.ContactChange;
import completables.CompletionFactory;
import core.CoreComponent;
import custom.CustomAction;
import custom.CustomActionEvent;
import animation.EnterAnimation;
import disposables.Disposable;
import app.errors.ErrorConsumer;
import app.bus.Event;
import app.dispatch6.ResultFilter;
import flowables.FlowableFromSource;
import flowables.FlowableRetry;
import flowables.FuseableCompletable;
import flows.FlowCoordinator;
import paymentsteps.ScreenResultHandler;
import flows.HelpStep;
import flows.PickerStep;
import flowsdi.FlowComponent;
import app.rx.functions.EmptyAction;
import support.Functions;
import holders.Holder;
import hooks.AssemblyHooks;
import app.icons.IconProvider;
import app.di.AppComponent;
import license.LicenseEvent;
import license.LicenseEventType;
import resources.StringsProvider;
import app.launcher.ScreenLauncher;
import maybes.MaybeMapOperator;
import maybes.MaybeOperator;
import maybes.MaybeTask;
import app.image.ImageData;
import app.image.ProfileImageData;
import app.chat.ResetCodeTask;
import model.AccountUpdate;
import app.api.ApiError;
import model.DriverLicense;
import model.Region;
import model.UserProfile;
import z60.o1_2;
import observers.LambdaObserver;
import app.logging.PermissionType;
import app.logging.PermissionManager;
import app.label.Labeled;
import phones.LabelRepository;
import entries.PhoneEntry;
import reactive.Completable;
import reactive.Flowable;
import reactive.Maybe;
import reactive.Observable;
import reactive.Scheduler;
import regions.RegionProvider;
import registration.RegistrationState;
import retry.RetryHandler;
import app.launcher.ScreenLauncher;
// The media source picked on the screen is a presenter.ImageRequest.
import app.model.Screen;
import subjects.EventSubject;
import tasks.CompletableTask;
import text.StringUtils;
import strings.DataSource;
import tracking.ErrorParams;
import app.image.ImageDataSource;
import ui.ScreenView;
import userinfoevents.UserInfoEvent;
import userinfoevents.UserInfoEventType;
import userinfoview.UserInfoView;
import verification.VerificationService;
import app.views.input.InputField;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class UserInfoPresenter extends AccountFormPresenter {

    /**
     * Attached with this presenter at the end of onAttach's field setup, and detached in onDetach.
     */
    public ViewBinder viewBinder;
    /**
     * Built and filled with labels and icons in inject, bound to this presenter in createView, and
     * attached to the page in onActivityStarted.
     */
    public UserInfoView viewController;
    /**
     * Flow that launches the help step when the license view sends its help event.
     */
    public FlowCoordinator helpRepository;
    /**
     * Read for settings (photo required), the stored license, the active status and the profile
     * stream observed in onAttach.
     */
    public AccountRepository userState;
    public RegionProvider regionProvider;
    /**
     * Current text of the license field; at submit it is compared with license.number to decide
     * whether a license copy is saved.
     */
    public String licenseNumber;
    /**
     * License read from the account in the constructor, and only when license editing is allowed.
     */
    public DriverLicense license;
    /**
     * Held with pendingUser while a contact change is verified; null when the license number did
     * not change.
     */
    public DriverLicense pendingLicense;
    public final boolean allowLicenseEdit;
    /**
     * The running emergency-phone update; a new one starts only when this is null or disposed, so
     * two submits never run two updates.
     */
    public CompletableTask updateSubscription;
    /**
     * Gives the active status, the stored emergency phone and the account store used for the
     * partial update.
     */
    public AccountRepository accountState;
    /**
     * Profile passed in; when null, the fields start empty with the default country code, and no
     * changes are compared.
     */
    public final UserProfile initialUser;
    /**
     * Profile built at submit and kept until the changed phone or email is verified; saveVerified
     * saves it.
     */
    public UserProfile pendingUser;
    /**
     * When set, an animated finish uses it as the transition and calls close() instead of the base
     * finish.
     */
    public final EnterAnimation initialLayoutDirection;
    /**
     * Editable values from the view; handleEvent trims the name and email to null, so a blank
     * field is stored as null.
     */
    public String emailAddress;
    public String nationalPhoneNumber;
    public String firstName;
    /**
     * Makes the call-phone permission request happen at most once for this presenter.
     */
    public boolean callPhonePermissionRequested;
    /**
     * The contact the driver last edited, with its type. Submit compares its value with the
     * account's value of the same type to decide whether verification is needed.
     */
    public ContactChange contactInfo = new ContactChange(null, null);
    /**
     * Editing one contact disables the other until the edited one matches the account value again,
     * so at most one contact changes per save.
     */
    public boolean phoneEnabled = true;
    public boolean emailEnabled = true;
    /**
     * Set at submit when the name, email, avatar or license differs, or when there was no initial
     * user or phone.
     */
    public boolean hasChanges;
    /**
     * The verification request; a submit while it is still running returns early.
     */
    public MaybeTask saveTask;
    /**
     * Set to true in the constructor, so submits always check whether the contact changed.
     */
    public final boolean checkChanges;
    public final boolean emailVisible;
    /**
     * Image owned by this presenter; it is released before every replacement, on clear and in
     * onDetach.
     */
    public ImageData avatarImage;
    /**
     * When a stored phone cannot be parsed, the code and number stay null and the raw value is
     * shown as the hint instead.
     */
    public PhoneCode phoneCountry;
    public String phoneHint;
    public final boolean showBackButton;
    public PhoneCode emergencyPhoneCountry;
    public String emergencyNationalPhoneNumber;
    public String emergencyPhoneHint;
    /**
     * True when the account is not active. It picks the analytics event names and makes an empty
     * avatar tap show photo instructions.
     */
    public final boolean readOnlyMode;
    /**
     * Parses code-plus-number pairs and raw numbers into entries, and gives the default country
     * code.
     */
    public final LabelRepository contactDirectory;
    public final PresenterCallback saveCallback = new PresenterCallback(this, 0);
    public final boolean isBackEnabled;
    public final boolean allowPhoneEdit;
    /**
     * Processing flags from setProcessing; onAttach turns them into the throttled stream that
     * reaches the view.
     */
    public final EventSubject pendingUpdates = new EventSubject();
    public VerificationService verificationService;
    /**
     * Picker flow that opens the country-code lists for the user phone and the emergency phone.
     */
    public FlowCoordinator contactRepository;

    /**
     * Reads the account to send fixed flags: photo required, help, delete, title and phone
     * editing. It also loads the license when license editing is allowed.
     */
    public UserInfoPresenter(AppComponent component, UserProfile user, boolean showBack, boolean emailVisibleParam, boolean allowPhone, EnterAnimation initialLayout, boolean allowLicense) {
        super(component);
        screenConfig = new ScreenConfig(5);
        this.showBackButton = showBack;
        this.emailVisible = emailVisibleParam;
        this.checkChanges = true;
        this.initialUser = user;
        this.initialLayoutDirection = initialLayout;

        // Without a given user, contactInfo keeps its null value and type until the driver edits a
        // field.
        if (this.initialUser != null) {
            this.contactInfo = new ContactChange(this.initialUser.phone, ContactType.PHONE);
        }

        LabelRepository directory = host.phoneNumberParser();
        // Read once here; later status changes do not change read-only mode for this presenter.
        this.readOnlyMode = !accountState.getStatus().active;
        this.contactDirectory = directory;
        // A required photo is only announced when the account can be edited.
        boolean requireProfilePhoto = !this.readOnlyMode && userState.getSettings().photoRequired;
        emitValue(UserInfoCommand.SHOW_IMAGE_REQUIRED, requireProfilePhoto);
        this.allowLicenseEdit = allowLicense;
        this.isBackEnabled = showBack;
        this.allowPhoneEdit = allowPhone;

        sendCustomAction(CustomAction.ALLOW_LICENSE_EDIT, allowLicense);

        // With license editing off, license and licenseNumber stay null and no license action is
        // sent.
        if (allowLicense) {
            DriverLicense userLicense = userState.getLicense();
            this.license = userLicense;
            if (userLicense != null) {
                this.licenseNumber = userLicense.number;
                sendCustomAction(CustomAction.SET_LICENSE, this.licenseNumber);
            }
        }

        boolean active = userState.getStatus().active;
        // Help is shown only for an account that is not active, and only when the region check
        // returns false.
        boolean showHelp = !com.bumptech.glide.e_2.a(regionProvider.getRegion()) && !active;
        sendCustomAction(CustomAction.SHOW_HELP, showHelp);
        emitValue(UserInfoCommand.ALLOW_DELETE_PROFILE, false);
        emitValue(UserInfoCommand.SHOW_TITLE, !active);
        // Both phones are editable only for active accounts, while the title is shown only for
        // inactive ones.
        emitValue(UserInfoCommand.ALLOW_EDIT_PHONE, active);
        emitValue(UserInfoCommand.ALLOW_EDIT_EMERGENCY_PHONE, active);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2.b(this.saveTask);
        com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2.b(this.updateSubscription);
        // The presenter owns the avatar image, so it is released when the screen goes away.
        if (this.avatarImage != null) {
            this.avatarImage.release();
        }
        this.viewBinder.detach();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        emitValue(UserInfoCommand.SHOW_BACK_BUTTON, this.showBackButton);
        emitValue(UserInfoCommand.SET_EMAIL_VISIBLE, this.emailVisible);

        // The emergency phone is parsed from the account each attach. A parsed number fills the
        // code and number, an unparsable one is kept as the raw hint, and an absent one leaves
        // only the default code.
        final String accountEmergencyPhone = this.accountState.getStatus().emergencyPhone;
        LabelRepository directory = this.contactDirectory;
        if (accountEmergencyPhone != null) {
            Labeled contact = directory.find(accountEmergencyPhone);
            if (contact != null) {
                PhoneEntry cn = (PhoneEntry) contact;
                this.emergencyPhoneCountry = (PhoneCode) cn.first;
                this.emergencyNationalPhoneNumber = cn.second;
                this.emergencyPhoneHint = null;
            } else {
                this.emergencyPhoneCountry = null;
                this.emergencyNationalPhoneNumber = null;
                this.emergencyPhoneHint = accountEmergencyPhone;
            }
        } else {
            this.emergencyPhoneCountry = directory.defaultCode();
            this.emergencyNationalPhoneNumber = null;
            this.emergencyPhoneHint = null;
        }

        // The previous image is released before a new one is built from the stored bytes, so each
        // attach holds one image.
        if (this.avatarImage != null) {
            this.avatarImage.release();
        }
        UserProfile user = this.initialUser;
        if (user != null) {
            this.firstName = user.name;
            this.emailAddress = user.email;

            // The user phone follows the same rule as the emergency phone: parsed into code and
            // number, or shown as the hint when parsing fails.
            Labeled phoneContact = directory.find(this.initialUser.phone);
            if (phoneContact != null) {
                PhoneEntry cn = (PhoneEntry) phoneContact;
                this.phoneCountry = (PhoneCode) cn.first;
                this.nationalPhoneNumber = cn.second;
                this.phoneHint = null;
            } else {
                this.phoneCountry = null;
                this.nationalPhoneNumber = null;
                this.phoneHint = this.initialUser.phone;
            }

            this.avatarImage = ProfileImageData.fromBytes(this.initialUser.avatarData);
        } else {
            this.firstName = null;
            this.emailAddress = null;
            this.phoneCountry = directory.defaultCode();
            this.nationalPhoneNumber = null;
            this.phoneHint = null;
            this.avatarImage = null;
        }

        // Pushes all fields at once, after both phones and the avatar are set.
        showUserInfo();
        // Processing-state changes are debounced by 300 ms and de-duplicated before they reach the view
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler uiScheduler = host.mainScheduler();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        Observable throttledUpdates = AssemblyHooks.onObservable(
                new o1_2(this.pendingUpdates, 300L, uiScheduler)).distinctUntilChanged();
        ErrorConsumer errorConsumer = Functions.errorConsumer;
        LambdaObserver updateSubscription = new LambdaObserver(
                new ContactFieldsHandler(this, 3),
                errorConsumer);
        // Each observer is added to the shared disposables, next to the base class's
        // subscriptions.
        throttledUpdates.subscribe(updateSubscription);
        Disposable[] subs = new Disposable[]{updateSubscription};
        disposables.addAll(subs);

        // The binder is attached only after the fields are pushed, so it starts from the filled
        // state.
        this.viewBinder.attach(this);

        // Profile updates from the account are mapped and handed to the same kind of handler as
        // the other contact-field callbacks.
        Observable idData = this.userState.observeProfile();
        MultiFunctionAdapter mapper = new MultiFunctionAdapter(27);
        Observable userPhoneUpdates = AssemblyHooks.onObservable(
                new app.reactive.stream.MappedStream(idData, mapper, 3));
        LambdaObserver phoneSubscription = new LambdaObserver(
                new ContactFieldsHandler(this, 0),
                errorConsumer);
        userPhoneUpdates.subscribe(phoneSubscription);
        Disposable[] phoneSubs = new Disposable[]{phoneSubscription};
        disposables.addAll(phoneSubs);
    }

    @Override
    public final void refreshInputs() {
        // Sends the enabled flags again, so the view matches the last contact edited.
        emitValue(UserInfoCommand.SET_PHONE_ENABLED, this.phoneEnabled);
        emitValue(UserInfoCommand.SET_EMAIL_ENABLED, this.emailEnabled);
    }

    @Override
    public final void finish(boolean animate) {
        // Records whether the finish was animated before the screen on the stack is told.
        completed = animate;
        Screen screen = screenStack.find(this);
        if (screen instanceof FinishAwareScreen) {
            ((FinishAwareScreen) screen).onFinish(animate);
        }

        // The given enter animation is used only for animated finishes; the rest go through the
        // base finish.
        if (animate && this.initialLayoutDirection != null) {
            this.transition = this.initialLayoutDirection;
            close();
        } else {
            super.finish(animate);
        }
    }

    @Override
    public final void onConnectionError() {
        emit(UserInfoCommand.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
    }

    @Override
    public final void onUpdateError(ApiError ooException) {
        // The event name is built with readOnlyMode, so active and inactive accounts log different
        // events.
        Analytics.logWithParams(Analytics.eventName("PersInfo_VerificationFail", this.readOnlyMode), new ErrorParams(ooException, 8));

        // The error carries the type of the contact being changed, so the view can tell a phone
        // failure from an email failure.
        UpdateAccountError error = new UpdateAccountError(ooException, this.contactInfo.type);
        emitValue(UserInfoCommand.SHOW_UPDATE_ACCOUNT_ERROR, error);
    }

    @Override
    public final void setAvatar(ImageDataSource mediaInterface) {
        if (this.avatarImage != null) {
            this.avatarImage.release();
        }
        if (mediaInterface != null) {
            Analytics.log(Analytics.eventName("PersInfo_PhotoUpload", this.readOnlyMode));
        }
        this.avatarImage = mediaInterface;
        showUserInfo();
    }

    @Override
    public final void setProcessing(boolean processing) {
        super.setProcessing(processing);
        // Besides the base handling, the flag feeds pendingUpdates, whose throttled stream updates
        // the view.
        this.pendingUpdates.onNext(processing);
    }

    /**
     * Wraps an action and its data in one CUSTOM command, so the view gets license, help and photo
     * requests through one channel.
     */
    public final void sendCustomAction(CustomAction action, Object customData) {
        CustomActionEvent customAction = new CustomActionEvent(action, customData);
        emitValue(UserInfoCommand.CUSTOM, customAction);
    }

    /** The changed contact is verified: the profile and license that waited in pendingUser and pendingLicense are saved. */
    @Override
    public final void saveVerified() {
        if (this.pendingUser != null) {
            // The verified email is recorded before the update, and the name and avatar come from
            // the held profile. Nothing happens when no profile is pending.
            this.verifiedEmail = this.pendingUser.email;
            updateAccount(this.pendingLicense, this.pendingUser.name, this.pendingUser.avatarData);
        }
    }

    /**
     * Sends every field from the presenter's state. The license number is sent only when license
     * editing is allowed.
     */
    public final void showUserInfo() {
        emitValue(UserInfoCommand.SHOW_USER_INFO, new UserInfoState(this.firstName, this.emailAddress, this.avatarImage));
        emitValue(UserInfoCommand.SET_NATIONAL_NUMBER, this.nationalPhoneNumber);
        emitValue(UserInfoCommand.SET_HINT_NUMBER, this.phoneHint);
        emitValue(UserInfoCommand.SET_EMERGENCY_NATIONAL_NUMBER, this.emergencyNationalPhoneNumber);
        emitValue(UserInfoCommand.SET_EMERGENCY_HINT_NUMBER, this.emergencyPhoneHint);
        emitValue(UserInfoCommand.SET_PHONE_CODE, this.phoneCountry);
        emitValue(UserInfoCommand.SET_EMERGENCY_PHONE_CODE, this.emergencyPhoneCountry);
        if (this.allowLicenseEdit) {
            sendCustomAction(CustomAction.SET_LICENSE, this.licenseNumber);
        }
    }

    @Override
    public final void handleEvent(Event action) {
        Enum command = ((UserInfoEvent) action).type;
        Object value = ((UserInfoEvent) action).payload;
        ErrorConsumer errorConsumer = Functions.errorConsumer;
        EmptyAction completeAction = Functions.emptyAction;
        switch (((UserInfoEventType) command).ordinal()) {
            // With the back button shown, back finishes without animation; without it, the same
            // tap asks to confirm logout.
            case 0:
                if (this.showBackButton) {
                    if (this.isBackEnabled) {
                        logAction(true, "backClicked");
                        finish(false);
                        return;
                    }
                    emit(UserInfoCommand.CONFIRM_LOGOUT);
                    return;
                }
                logAction(true, "logoutClicked");
                emit(UserInfoCommand.CONFIRM_LOGOUT);
                return;
            case 1:
                logAction(true, "logoutClicked");
                emit(UserInfoCommand.CONFIRM_LOGOUT);
                return;
            case 2:
                // Sets a left-to-right transition before the host goes back, so the page leaves in
                // that direction.
                transition = EnterAnimation.LEFT_TO_RIGHT;
                host.goBack();
                return;
            // Submit runs in two phases that both need canSubmit: first the emergency phone on the
            // account, then the profile.
            case 3:
                if (canSubmit()) {
                    Labeled emergency = null;
                    // A blank emergency number becomes null and clears the stored one. A non-blank
                    // number that cannot be parsed shows an error and stops the whole submit, so
                    // the profile is not saved.
                    boolean emergencyPhoneBlank = StringUtils.isBlank(this.emergencyNationalPhoneNumber);
                    if (!emergencyPhoneBlank) {
                        emergency = this.contactDirectory.parse(this.emergencyPhoneCountry, this.emergencyNationalPhoneNumber);
                        if (emergency == null) {
                            emit(UserInfoCommand.SHOW_EMERGENCY_PHONE_ERROR);
                            return;
                        }
                    }
                    String emergencyNumber = emergencyPhoneBlank ? null : ((PhoneEntry) emergency).normalizePhoneNumber();
                    CompletableTask subscription = this.updateSubscription;
                    // The emergency phone is stored on the account separately and retried until it succeeds
                    if ((subscription == null || subscription.isDisposed())
                            && !Objects.equals(emergencyNumber, this.accountState.getStatus().emergencyPhone)) {
                        // Marks the screen busy while the account update runs; the completion task
                        // set up with it is handed the presenter.
                        setProcessing(true);
                        AccountStore data = (AccountStore) ((Holder) this.accountState.store).value;
                        // The partial update starts from the account's current values and changes
                        // only the emergency phone.
                        AccountUpdate partial = data.current().toUpdate();
                        partial.emergencyPhone = emergencyNumber;
                        // The profile save below is built from the account as it is: with the
                        // number kept there, it does not send the old one back over this update.
                        data.current().emergencyPhone = emergencyNumber;
                        Completable setSingle = data.client.api.updateAccount(partial);
                        // The Completable is turned into a Flowable so FlowableRetry can subscribe
                        // again as the RetryHandler decides. A fuseable call has its source
                        // wrapped directly. The result is turned back into a Completable and
                        // subscribed.
                        Completable call = AssemblyHooks.onCompletable(new CompletableOperator(3, setSingle, new ResetCodeTask(this, 1)));
                        RetryHandler retryHandler = new RetryHandler(14);
                        Flowable publisher;
                        if (call instanceof FuseableCompletable) {
                            FuseableCompletable fuseable = (FuseableCompletable) call;
                            publisher = AssemblyHooks.onFlowable(new FlowableFromSource(fuseable.source));
                        } else {
                            publisher = AssemblyHooks.onFlowable(new CompletionToFlow(call, 1));
                        }
                        Flowable retried = AssemblyHooks.onFlowable(new FlowableRetry(publisher, retryHandler));
                        Objects.requireNonNull(retried, "publisher is null");
                        this.updateSubscription = (CompletableTask) AssemblyHooks.onCompletable(new CompletionFactory(retried, 3)).subscribe();
                    }
                }

                if (canSubmit()) {
                    // A base save still running makes this submit do nothing further.
                    boolean saveInProgress = this.pendingTask != null && !this.pendingTask.isDisposed();
                    if (saveInProgress) return;

                    boolean valid = true;
                    boolean showImageRequired = false;
                    boolean showLicenseRequired = false;

                    // The name is trimmed before the check, so a name of only spaces counts as
                    // empty.
                    String firstName = StringUtils.trimToNull(this.firstName);
                    if (firstName == null) {
                        Analytics.log(Analytics.eventName("PersInfo_EmptyName", this.readOnlyMode));
                        emit(UserInfoCommand.SHOW_USER_NAME_ERROR);
                        valid = false;
                    }
                    Labeled phone = this.contactDirectory.parse(this.phoneCountry, this.nationalPhoneNumber);
                    if (phone == null) {
                        emit(UserInfoCommand.SHOW_USER_PHONE_ERROR);
                    }
                    // The email error appears only when the driver cleared an email the initial
                    // user had.
                    if (this.emailAddress == null && this.initialUser != null && this.initialUser.email != null) {
                        emit(UserInfoCommand.SHOW_USER_EMAIL_ERROR);
                        valid = false;
                    }

                    // The photo and license checks run only after the earlier checks passed. For
                    // example, an empty name with no photo shows the name error but does not ask
                    // for a photo.
                    if (valid && this.userState.getSettings().photoRequired && this.avatarImage == null) {
                        showImageRequired = true;
                        valid = false;
                    }

                    if (this.allowLicenseEdit && valid) {
                        showLicenseRequired = StringUtils.trimToNull(this.licenseNumber) == null;
                        valid = !showLicenseRequired;
                    }

                    if (showImageRequired) {
                        sendCustomAction(CustomAction.REQUEST_PHOTO, null);
                    }
                    if (showLicenseRequired) {
                        sendCustomAction(CustomAction.REQUEST_LICENSE, null);
                    }
                    if (!valid) return;

                    UserProfile user;
                    // Copying the initial user keeps its details and options; the editable fields
                    // are overwritten just below.
                    if (this.initialUser != null) {
                        user = new UserProfile();
                        user.name = this.initialUser.name;
                        user.avatarData = this.initialUser.avatarData;
                        user.phone = this.initialUser.phone;
                        user.email = this.initialUser.email;
                        user.details = this.initialUser.details;
                        user.options = this.initialUser.options;
                    } else {
                        user = new UserProfile();
                    }

                    user.name = this.firstName;
                    user.email = this.emailAddress;
                    Labeled savedPhone = this.contactDirectory.parse(this.phoneCountry, this.nationalPhoneNumber);
                    // The saved phone is the normalized form of the parsed entry, or null when the
                    // code and number cannot be parsed.
                    user.phone = savedPhone != null ? ((PhoneEntry) savedPhone).normalizePhoneNumber() : null;
                    try {
                        // Reading the avatar bytes can fail. Then the image is rebuilt from
                        // user.avatarData, which still holds the initial user's bytes (or null for
                        // a new user), the view is redrawn, the load error is shown and nothing is
                        // saved.
                        user.avatarData = b4_2.c(this.avatarImage);
                    } catch (IOException e) {
                        logger.error("Error on load data from avatar imageData.", e);
                        if (this.avatarImage != null) {
                            this.avatarImage.release();
                        }
                        this.avatarImage = ProfileImageData.fromBytes(user.avatarData);
                        showUserInfo();
                        emit(UserInfoCommand.SHOW_IMAGE_LOAD_ERROR);
                        return;
                    }

                    DriverLicense newLicense = null;
                    if (this.allowLicenseEdit) {
                        // A license copy is made only when the number changed. For example, a
                        // stored "A1" and a field "A1" give null and no license update. The copy
                        // keeps the other license fields.
                        newLicense = Objects.equals(this.license.number, this.licenseNumber) ? null : this.license.copy();
                        if (newLicense != null) {
                            newLicense.number = this.licenseNumber;
                        }
                    }
                    boolean nameChanged = this.initialUser == null
                            || this.initialUser.phone == null
                            || !Objects.equals(this.initialUser.name, user.name)
                            || !Objects.equals(this.initialUser.avatarData, user.avatarData)
                            || !Objects.equals(this.initialUser.email, user.email);
                    // hasChanges also counts a changed license, so a license-only edit is still
                    // saved.
                    this.hasChanges = nameChanged || newLicense != null;

                    if (this.checkChanges) {
                        String newContact;
                        // Picks the account's value of the edited contact's type. A contact with
                        // no type compares against null, so an unparsable phone does not start
                        // verification.
                        if (ContactType.PHONE == this.contactInfo.type) {
                            newContact = this.initialUser != null ? this.initialUser.phone : null;
                        } else if (ContactType.EMAIL == this.contactInfo.type) {
                            newContact = this.initialUser != null ? this.initialUser.email : null;
                        } else {
                            newContact = null;
                        }
                        boolean contactChanged = !Objects.equals(this.contactInfo.value, newContact);
                        if (contactChanged) {
                            // A changed phone or email has to be verified before the profile is saved
                            this.pendingUser = user;
                            this.pendingLicense = newLicense;
                            String trigger = this.contactInfo.type == ContactType.PHONE ? "change_number" : "change_email";
                            saveInProgress = this.saveTask != null && !this.saveTask.isDisposed();
                            if (saveInProgress) return;
                            ContactChange contactChange = this.contactInfo;
                            // Verification is requested only for a non-null contact. Its success
                            // runs a field handler, a completion task is attached, and the result
                            // goes to saveCallback.
                            if (contactChange.value != null) {
                                Maybe regionSingle = this.verificationService.requestVerification(contactChange, trigger)
                                        .doOnSuccess(new ContactFieldsHandler(this, 4));
                                Maybe checkSingle = AssemblyHooks.onMaybe(new MaybeOperator(regionSingle, new ResetCodeTask(this, 0), 2));
                                this.saveTask = (MaybeTask) checkSingle
                                        .subscribe(new CallbackAdapter(this.saveCallback, 2), new ContactFieldsHandler(this, 5), completeAction);
                            }
                            return;
                        }
                    }

                    // With no changes, the screen closes animated only if the initial user already
                    // had a name and phone; otherwise it stays open.
                    if (this.hasChanges) {
                        updateAccount(newLicense, user.name, user.avatarData);
                    } else if (this.initialUser != null && this.initialUser.name != null && this.initialUser.phone != null) {
                        finish(true);
                    }
                }
                return;
            case 4:
                // Name edits are trimmed to null; blank input is stored as null.
                this.firstName = StringUtils.trimToNull((String) value);
                return;
            case 6:
                this.emailAddress = StringUtils.trimToNull((String) value);
                // The phone field stays enabled only while the email equals the account's email
                // after trimming. Typing a different email locks the phone and makes email the
                // contact to verify.
                this.phoneEnabled = Objects.equals(this.emailAddress, StringUtils.trimToNull(this.initialUser != null ? this.initialUser.email : null));
                this.contactInfo = new ContactChange(this.emailAddress, ContactType.EMAIL);
                emitValue(UserInfoCommand.SET_PHONE_ENABLED, this.phoneEnabled);
                return;
            case 8: {
                // The phone is parsed and normalized on each edit. The email stays enabled only
                // while the normalized number equals the account phone, and an unparsable number
                // leaves the contact with no type.
                String userPhone = this.nationalPhoneNumber = StringUtils.trimToNull((String) value);
                Labeled phone = this.contactDirectory.parse(this.phoneCountry, userPhone);
                String phoneNumber = phone != null ? ((PhoneEntry) phone).normalizePhoneNumber() : null;
                this.emailEnabled = Objects.equals(StringUtils.trimToNull(this.initialUser != null ? this.initialUser.phone : null), StringUtils.trimToNull(phoneNumber));
                this.contactInfo = new ContactChange(phoneNumber,
                        phoneNumber != null ? ContactType.PHONE : null);
                emitValue(UserInfoCommand.SET_EMAIL_ENABLED, this.emailEnabled);
                return;
            }
            case 9: {
                PhoneCode phoneCountry = this.phoneCountry;
                // Opens the country-code picker for the user phone with the current code
                // preselected. The filtered result goes to a field handler, and the subscription
                // is added to disposables.
                Object countryCode = phoneCountry != null ? phoneCountry.code : null;
                FlowCoordinator dataSource = this.contactRepository;
                PickerStep step = new PickerStep(5, PickerTarget.USER, dataSource, countryCode, this);
                ScreenResultHandler resultMapper = new ScreenResultHandler(dataSource, 16);
                Maybe userRepoSingle = ((ScreenLauncher) dataSource.router).openForResult(this, step, resultMapper);
                disposables.addAll(AssemblyHooks.onMaybe(new MaybeMapOperator(userRepoSingle, new ResultFilter(29), 1))
                        .subscribe(new ContactFieldsHandler(this, 1), errorConsumer, completeAction));
                return;
            }
            case 11: {
                // Unlike the other fields, the emergency number is stored as typed, without
                // trimming.
                this.emergencyNationalPhoneNumber = (String) value;
                Labeled emergencyContact = this.contactDirectory.parse(this.emergencyPhoneCountry, this.emergencyNationalPhoneNumber);

                // The first valid, non-blank emergency number asks for the call-phone permission,
                // unless the check already returns 1. The flag stops further requests.
                if (emergencyContact != null && StringUtils.isNotBlank(((PhoneEntry) emergencyContact).normalizePhoneNumber()) && !this.callPhonePermissionRequested) {
                    PermissionManager perms = host.permissionManager();
                    PermissionType permission = PermissionType.CALL_PHONE;
                    if (perms.check(permission) != 1) {
                        this.callPhonePermissionRequested = true;
                        perms.request(permission, new PermissionCallback(5));
                    }
                }
                return;
            }
            case 12: {
                PhoneCode emergencyPhone = this.emergencyPhoneCountry;
                // Same picker flow as the user phone, opened for the emergency target, with a
                // different handler for the result.
                Object countryCode = emergencyPhone != null ? emergencyPhone.code : null;
                FlowCoordinator dataSource = this.contactRepository;
                PickerStep step = new PickerStep(5, PickerTarget.EMERGENCY, dataSource, countryCode, this);
                ScreenResultHandler resultMapper = new ScreenResultHandler(dataSource, 16);
                Maybe userRepoSingle = ((ScreenLauncher) dataSource.router).openForResult(this, step, resultMapper);
                disposables.addAll(AssemblyHooks.onMaybe(new MaybeMapOperator(userRepoSingle, new ResultFilter(29), 1))
                        .subscribe(new ContactFieldsHandler(this, 6), errorConsumer, completeAction));
                return;
            }
            case 14:
                // In read-only mode an empty avatar shows photo instructions. Otherwise the edit
                // options open, told whether an image exists.
                if (this.readOnlyMode && this.avatarImage == null) {
                    sendCustomAction(CustomAction.SHOW_PHOTO_INSTRUCTIONS, null);
                    return;
                }
                emitValue(UserInfoCommand.SHOW_EDIT_AVATAR_OPTIONS, this.avatarImage != null);
                return;
            case 15:
                // The payload is the picked image or null; setAvatar releases the old one and
                // redraws.
                setAvatar((ImageDataSource) value);
                return;
            case 16: {
                LicenseEvent event = (LicenseEvent) value;
                // License view events: ordinal 0 updates the number text, ordinal 1 opens the
                // avatar options, ordinal 2 starts the help flow.
                switch (((LicenseEventType) event.type).ordinal()) {
                    case 0:
                        this.licenseNumber = (String) event.payload;
                        return;
                    case 1:
                        emitValue(UserInfoCommand.SHOW_EDIT_AVATAR_OPTIONS, this.avatarImage != null);
                        return;
                    case 2:
                        // Sets a global registration flag before logging the tap and launching
                        // help for the current region.
                        RegistrationState.helpRequested = true;
                        Analytics.log("DriverRegistration_NeedHelp_Tap");
                        FlowCoordinator helpRepository = this.helpRepository;
                        Region region = this.regionProvider.getRegion();
                        disposables.addAll(helpRepository.launch(this, new HelpStep(helpRepository, region, 4), new ScreenResultHandler(helpRepository, 2)).subscribe());
                        return;
                    default:
                        return;
                }
            }
            case 17: {
                ImageRequest requestType = (ImageRequest) value;
                // Ordinal 0 asks for the camera permission and any other request asks for the
                // gallery. Two tasks built from the same request type are passed as callbacks.
                PermissionType permission = requestType.ordinal() != 0 ? PermissionType.GALLERY : PermissionType.CAMERA;
                host.permissionManager().requestWithCallbacks(permission, new ImageRequestTask(this, requestType, 0),
                        null,
                        new ImageRequestTask(this, requestType, 1));
                return;
            }
            case 18:
                // Clearing the photo releases the image and nulls it, so the view gets no image
                // and onDetach has nothing to release.
                if (this.avatarImage != null) {
                    this.avatarImage.release();
                    this.avatarImage = null;
                }
                showUserInfo();
                return;
            case 19:
                host.navigator.exit();
                return;
            default:
                return;
        }
    }

    @Override
    public final String getScreenName() {
        return "UserInfo";
    }

    @Override
    public final ScreenView createView() {
        // Binds the same controller built in inject and returns it each time.
        this.viewController.bind(this);
        return this.viewController;
    }

    /** The page opened for this screen started: it shows the screen's view and sends the driver's input here. */
    @Override
    public final void onActivityStarted(android.app.Activity activity) {
        // A page made again gets what the view was sent; the fields are not built again from the account.
        boolean again = this.viewController.page != null;
        this.viewController.attach((com.lanviren.taxi.android.presentation.view.UserInfoActivity) activity);
        if (!again) {
            onAttach();
        }
    }

    @Override
    public final void inject() {
        // Each account field gets its own call to accountRepository(). The view controller needs
        // the strings, scheduler and icons from the core component, so those are looked up first.
        AppComponent component = host.injector.component;
        accountRepository = component.accountRepository();
        CoreComponent regionProvider = component.core;
        verificationService = regionProvider.verificationService();
        accountState = component.accountRepository();
        FlowComponent analytics = component.flows;
        contactRepository = analytics.pickerFlow();
        FlowCoordinator helpRepository = analytics.helpFlow();
        ld_2.a(helpRepository);
        this.helpRepository = helpRepository;
        this.userState = component.accountRepository();
        this.regionProvider = component.regionProvider();
        this.viewBinder = component.viewBinder();
        StringsProvider event = regionProvider.stringsProvider();
        ld_2.a(event);
        Scheduler uiScheduler = regionProvider.scheduler();
        ld_2.a(uiScheduler);
        IconProvider analyticsImpl = regionProvider.iconProvider();
        ld_2.a(analyticsImpl);
        // The view is built here and its binding is filled with icons, hints, labels and input
        // types before it is stored.
        UserInfoView controller = new UserInfoView(event, analyticsImpl, uiScheduler);
        StringsProvider controllerStrings = controller.stringsProvider;
        DataSource s = controllerStrings.strings();
        UserInfoBinding viewBinder = (UserInfoBinding) controller.binding;
        viewBinder.toolbar.setIcon(analyticsImpl.get("ARROW_LEFT"));
        viewBinder.toolbar.setTitle(s.backLabel());
        viewBinder.titleLabel.setText(s.title());
        viewBinder.phoneCountryButton.icon.set(analyticsImpl.get("IC_GLOBE"));
        viewBinder.phoneField.setHint(s.phoneHint());
        viewBinder.phoneField.setInputType(4);
        viewBinder.emergencyCountryButton.icon.set(analyticsImpl.get("IC_GLOBE"));
        viewBinder.emergencyPhoneField.setHint(s.phoneHint());
        viewBinder.emergencyPhoneField.setInputType(4);
        viewBinder.nameField.setHint(s.nameHint());
        viewBinder.nameField.setInputType(129);
        viewBinder.emailField.setHint(s.emailHint());
        InputField emailField = viewBinder.emailField;
        emailField.setLabel(s.emailLabel());
        emailField.setInputType(16);
        viewBinder.logoutButton.setText(s.logoutLabel());
        viewBinder.saveButton.setText(s.saveLabel());
        viewBinder.avatarView.image.set(analyticsImpl.get("AVATAR_PLACEHOLDER"));
        // The initialized flag is set after the main fields are filled; the license field and help
        // button are set up after it, with strings from the controller's provider.
        controller.initialized = true;
        InputField provider = viewBinder.licenseField;
        provider.setHint(controller.strings().licenseHint());
        provider.setInputType(1 | 256);
        viewBinder.helpButton.setText(controllerStrings.strings().helpLabel());
        this.viewController = controller;
    }
}
