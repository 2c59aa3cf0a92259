package bindings;

import app.views.input.InputField;
import app.widgets.ViewProperty;
import widgets.TitleBar;

/**
 * The model of the profile screen (layout user_info): toolbar, title, avatar, name, phone and
 * emergency phone with their country buttons, email, license, and the help, save and log-out
 * buttons. The page's view draws each part and follows its properties.
 */
public final class UserInfoBinding {
    public final TitleBar toolbar = new TitleBar();
    public final Label titleLabel = new Label();
    public final Picture avatarView = new Picture();
    public final InputField nameField = new InputField();
    public final CountryButton phoneCountryButton = new CountryButton();
    public final InputField phoneField = new InputField();
    public final CountryButton emergencyCountryButton = new CountryButton();
    public final InputField emergencyPhoneField = new InputField();
    public final InputField emailField = new InputField();
    public final InputField licenseField = new InputField();
    public final Label helpButton = new Label();
    public final Label saveButton = new Label();
    public final Label logoutButton = new Label();

    /** A text or button label. */
    public static final class Label {
        public final ViewProperty text = new ViewProperty();

        public void setText(String text) {
            this.text.set(text);
        }
    }

    /** The button opening the country-code picker: its icon (the picked country shows beside it). */
    public static final class CountryButton {
        public final ViewProperty icon = new ViewProperty();
    }

    /** The avatar: the photo, or the placeholder icon while there is none. */
    public static final class Picture {
        public final ViewProperty image = new ViewProperty();
    }
}
