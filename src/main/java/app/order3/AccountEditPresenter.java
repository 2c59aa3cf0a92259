/*
 * Drives an account edit form for the signed-in driver's profile. onStart copies the stored
 * license, name and avatar into fields and posts each one to the view. handleAction records edits
 * and reacts to the form's actions, and a save builds a changed copy of the profile and sends it
 * with updateDriverProfile. The avatar is held as an ImageData that is released whenever it is
 * replaced. setupViews builds the ScreenController that createController later returns, so it has
 * to run first.
 */
package app.order3;

import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.consumers.DriverScreenState;
import app.consumers.ScreenController;
import app.api.DriverProfile;
import app.api.UpdateStatus;
import app.di.AppComponent;
import app.graphics.Icon;
import app.icons.IconProvider;
import app.image.ImageData;
import app.image.ImageDataSource;
import app.image.ProfileImageData;
import app.bus.Event;
import xk.ScreenContext;
import app.bus.TypedEvent;
import app.money.StringTrimmer;
import app.logging.PermissionType;
import app.images.ImageSource;
import app.chat.BaseFormController;
import account.AuthService;
import app.scope.UserScope;
import ui.ScreenView;
import app.widgets.IconButton;
import animation.EnterAnimation;
import app.ui.actions.ProfileEditAction;
import app.ui.actions.UserEvent;
import app.ui.events.AccountEditEvent;
import app.widgets.AvatarView;
import app.widgets.TextField;

import java.io.IOException;

public final class AccountEditPresenter extends BaseFormController {
    public ScreenController viewHolder;
    public AuthService component;
    public String licenseNumber;
    public String fullName;
    public ImageData avatarImage = null;
    /**
     * Always LEFT_TO_RIGHT, so getEnterAnimation returns this rather than defaultEnterAnimation.
     */
    public final EnterAnimation getEnterAnimation = EnterAnimation.LEFT_TO_RIGHT;
    /**
     * Read once when the presenter is built; null means there is no stored profile, so onStart
     * posts only ALLOW_EDIT and a save starts from a new DriverProfile.
     */
    public final DriverProfile profile = super.component.session.scope.profileComponent().currentProfile();
    public final boolean allowEdit;

    public AccountEditPresenter(AppComponent component, boolean allowEdit) {
        super(component);
        this.allowEdit = allowEdit;
        factory = new ScreenFactory(16);
    }

    @Override
    public final void onStart() {
        super.onStart();
        postValue(AccountEditEvent.ALLOW_EDIT, allowEdit);
        if (profile != null) {
            licenseNumber = profile.license;
            postValue(AccountEditEvent.SET_LICENSE, licenseNumber);
            fullName = StringTrimmer.trimOrNull(profile.fullName);
            postValue(AccountEditEvent.SET_FULL_NAME, fullName);
            // The stored avatar becomes the current image; setImage and the save error path
            // release it before replacing it.
            avatarImage = ProfileImageData.fromBytes(profile.avatar);
            postValue(AccountEditEvent.SET_PROFILE_IMAGE, avatarImage);
        }
    }

    @Override
    public final void onUpdateResult(UpdateStatus result) {
        postValue(AccountEditEvent.SHOW_UPDATE_ACCOUNT_ERROR, result);
    }

    @Override
    public final void onUpdateConnectionError() {
        emit(AccountEditEvent.SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR);
    }

    @Override
    public final void setImage(ImageDataSource img) {
        // Releases the old image before dropping the reference; case 4 of handleAction calls this
        // with null, which clears the avatar and posts null to the view.
        if (this.avatarImage != null) {
            avatarImage.release();
        }
        avatarImage = img;
        postValue(AccountEditEvent.SET_PROFILE_IMAGE, img);
    }

    @Override
    public final void handleAction(Event msg) {
        // Assumes msg is a UserEvent whose type is a ProfileEditAction; any other event makes the
        // casts throw ClassCastException. Ordinals with no case are ignored.
        TypedEvent action = (UserEvent) msg;
        switch (((ProfileEditAction) action.type).ordinal()) {
            case 0:
                // Edits are kept as typed; trimming happens only when saving.
                licenseNumber = (String) action.payload;
                break;
            case 1:
                fullName = (String) action.payload;
                break;
            case 2:
                // Posts whether an avatar is currently set together with the request to show the
                // image options.
                boolean hasAvatarPath = avatarImage != null;
                postValue(AccountEditEvent.SHOW_EDIT_IMAGE_OPTIONS, hasAvatarPath);
                break;
            case 3:
                ImageSource source = (ImageSource) action.payload;
                // ImageSource ordinal 0 asks for the camera permission and every other source asks
                // for the gallery; two PickCallback objects with keys 0 and 1 and the same source
                // go into the request.
                PermissionType permission = (source.ordinal() != 0) ? PermissionType.GALLERY : PermissionType.CAMERA;
                appComponent.permissions().request(
                        permission,
                        new PickCallback(this, source, 0),
                        null,
                        new PickCallback(this, source, 1)
                );
                break;
            case 4:
                setImage(null);
                break;
            case 5:
                appComponent.navigator.goBack();
                break;
            case 6:
                // A save is ignored while the base form is not ready, or while pendingRequest
                // exists and its c() returns false.
                if (!isReady() || pendingRequest != null && !pendingRequest.c()) return;
                // A license that trimOrNull turns into null stops the save and shows the required
                // error; a null name does not.
                if (StringTrimmer.trimOrNull(licenseNumber) == null) {
                    postValue(AccountEditEvent.SHOW_LICENSE_REQUIRED_ERROR, true);
                    return;
                }
                // Works on a copy so profile stays unchanged for the comparison below.
                DriverProfile data = profile != null ? profile.copy() : new DriverProfile();
                data.fullName = StringTrimmer.trimOrNull(fullName);
                try {
                    data.avatar = b4_2.c(avatarImage);
                } catch (IOException e) {
                    logger.error("Error on load data from avatar imageData.", e);
                    if (avatarImage != null) {
                        avatarImage.release();
                    }
                    avatarImage = ProfileImageData.fromBytes(data.avatar);
                    postValue(AccountEditEvent.SET_PROFILE_IMAGE, avatarImage);
                    emit(AccountEditEvent.SHOW_LOAD_IMAGE_ERROR);
                    return;
                }
                data.license = StringTrimmer.trimOrNull(licenseNumber);

                // nothing changed: close without sending an update
                if (profile != null && data.toString().equals(profile.toString())) {
                    // The check compares each profile's toString, so only differences that
                    // toString renders count as a change.
                    close(true);
                    return;
                }
                updateDriverProfile(data, null, null);
                break;
            case 7:
                close(false);
                break;
            default:
                break;
        }
    }

    @Override
    public final ScreenView createController() {
        return viewHolder;
    }

    @Override
    public final EnterAnimation getEnterAnimation() {
        return getEnterAnimation != null ? getEnterAnimation : defaultEnterAnimation;
    }

    @Override
    public final void setupViews() {
        UserScope scope = appComponent.session.scope;
        authService = scope.profileComponent();
        ScreenContext bus = scope.ui.messageBus();
        ld_2.a(bus);
        ScreenController view = new ScreenController(bus, 0);
        DriverScreenState binding = (DriverScreenState) view.binding;
        ui.ClickableScreen backButton = binding.screenState;
        IconProvider icons = view.icons;
        backButton.setIcon(icons.get("ARROW_LEFT"));
        binding.titleLabel.setText(view.resources.common().accountTitle());
        binding.subtitle.setText(view.accountStrings().subtitle());
        ui.ImageField avatar = binding.photoImage;
        Icon placeholder = icons.get("AVATAR_PLACEHOLDER");
        avatar.image.setPlaceholder(placeholder);
        ui.TextField2 fullNameField = binding.nameField;
        fullNameField.setHint(view.accountStrings().fullNameHint());
        fullNameField.setInputType(385);
        ui.TextField2 licenseField = binding.licenseField;
        licenseField.setHint(view.accountStrings().licenseHint());
        licenseField.setInputType(257);
        // createController returns viewHolder, which stays null until this line runs.
        viewHolder = view;
        component = scope.profileComponent();
    }
}
