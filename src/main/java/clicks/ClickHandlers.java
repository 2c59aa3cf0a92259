package clicks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Click actions that need no captured state, chosen by kind. Kind 12 (the top-up confirm button)
 * takes the focus off the amount input and closes the keyboard, so the typed amount is committed
 * before the screen acts on the tap.
 */
public final class ClickHandlers implements View.OnClickListener {
    public final int kind;

    public ClickHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        View focused = view.getRootView().findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
