package verification;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.widgets.ViewProperty;
import com.lanviren.taxi.design.customviews.code.CodeEdit;
import express.libya.driver.R;
import java.util.Map;
import viewactions.VerificationAction;
import viewactions.VerificationActionKind;
import viewstate.VerificationCodeState;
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
    /** The page's actions (VerificationAction), for the hosting presenter. */
    public final m70.h_2<Object> actions = new m70.h_2<>();
    private CodeEdit code;
    private TextView message;
    private TextView confirm;

    /**
     * The page started (IdentityCodeActivity, layout sms_code): the toolbar's title shows the title,
     * the code field takes the code (what is typed goes up as CODE_CHANGED), the toolbar's right
     * button confirms the typed code and its back arrow closes.
     */
    public void bind(Activity page) {
        ((TextView) page.findViewById(R.id.toolbar_title)).setText((String) titleBar.title.value);
        code = page.findViewById(R.id.sms_code_edit);
        code.codeLength = (Integer) codeField.maxLength.value;
        code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(code.codeLength)});
        code.setOnCodeChangeListener(typed -> {
            actions.onNext(new VerificationAction(VerificationActionKind.CODE_CHANGED, typed));
            return kotlin.Unit.INSTANCE;
        });
        // guess: the layout has no text for the code to type; the page's message text shows it.
        message = page.findViewById(R.id.sms_code_message);
        confirm = page.findViewById(R.id.toolbar_button_right);
        confirm.setText((String) confirmButton.text.value);
        confirm.setOnClickListener(v -> actions.onNext(new VerificationAction(VerificationActionKind.CONFIRM_CODE, code.getText().toString())));
        page.findViewById(R.id.sms_code_tryagain).setVisibility((Boolean) secondaryButton.shown.value ? android.view.View.VISIBLE : android.view.View.GONE);
        ((Toolbar) page.findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> actions.onNext(new VerificationAction(VerificationActionKind.CLOSE, null)));
    }

    /** A change the hosting presenter sent (its key and value). */
    public void show(Object change) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) change;
        if (entry.getKey() == VerificationCodeState.SET_VERIFICATION_CODE) {
            message.setText((String) entry.getValue());
        } else if (entry.getKey() == VerificationCodeState.ALLOW_CONFIRM) {
            confirm.setEnabled((Boolean) entry.getValue());
        } else if (entry.getKey() == VerificationCodeState.SHOW_WRONG_VERIFICATION_CODE) {
            // guess: the page has no wrong-code text; the wrong code is cleared for a new try.
            code.setText("");
        }
    }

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
