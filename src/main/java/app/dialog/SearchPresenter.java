/*
 * Gathers a prompt's title, message, buttons and cancel behaviour through its setters and fields,
 * then present builds an action list dialog from them and shows it. Set the values before present,
 * because the config is built from the fields at that moment. Reassigning a field afterwards
 * leaves an already built dialog as it was.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import app.item.ListItem;

import java.util.Collections;
import java.util.List;

/**
 * Builds and shows a prompt: title, message and buttons. The pressed button goes to the callback;
 * when the prompt is cancelable, cancelling it reports cancelButton.
 */
public final class SearchPresenter {
    public final Context context;
    public final LayoutInflaterProvider inflaterProvider;
    public final ResultCallback callback;
    public CharSequence titleText;
    public CharSequence messageText;
    /**
     * Starts empty, so calling present without setButtons shows a prompt with no buttons.
     */
    public List<ActionResult> buttons = Collections.emptyList();
    public ActionResult cancelButton;
    public boolean cancelable;
    public ListItem selectedItem;
    public Dialog dialog;

    public SearchPresenter(Context context, LayoutInflaterProvider layoutInflaterProvider, ResultCallback callback) {
        this.context = context;
        this.inflaterProvider = layoutInflaterProvider;
        this.callback = callback;
    }

    public void setTitleText(CharSequence text) {
        this.titleText = text;
    }

    public void setMessageText(CharSequence text) {
        this.messageText = text;
    }

    public void setButtons(List<ActionResult> buttons) {
        this.buttons = buttons;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void present() {
        ActionDialogConfig config = new ActionDialogConfig(titleText, messageText, buttons, callback);
        ActionListDialog prompt = new ActionListDialog(context, inflaterProvider, config);
        prompt.setCancelable(cancelable);
        // Cancelling is reported only when the prompt is cancelable and cancelButton is set.
        // Otherwise cancelling closes the prompt without calling the callback.
        if (cancelable && cancelButton != null) {
            prompt.setOnCancelListener(d -> callback.onResult(cancelButton));
        }
        // The prompt is kept so onItemSelected can close it. Each call to present replaces it, so
        // only the last prompt shown gets closed there.
        dialog = prompt;
        prompt.show();
    }

    /**
     * A picked row closes the prompt; the row is kept in selectedItem.
     */
    public void onItemSelected(ListItem item) {
        // Before present runs, dialog is still null, so the row is only stored.
        selectedItem = item;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
