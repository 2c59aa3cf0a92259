package verification;

import app.widgets.ViewProperty;
import widgets.CodeField;
import widgets.TitleBar;

/**
 * The model of the verification-code dialog: its title bar, the code field and two buttons. The
 * dialog's view draws each part and follows its properties.
 */
public final class VerificationDialogBinding {
    public final TitleBar titleBar = new TitleBar();
    public final CodeField codeField = new CodeField();
    public final Button secondaryButton = new Button();
    public final Button confirmButton = new Button();

    /** A button: its label, and whether it is shown. */
    public static final class Button {
        public final ViewProperty text = new ViewProperty();
        public final ViewProperty shown = new ViewProperty(true);

        public void setText(String text) {
            this.text.set(text);
        }

        public void setShown(boolean shown) {
            this.shown.set(shown);
        }
    }
}
