/*
 * Base dialog that builds its content in onCreate. It inflates layoutResId and stacks a vertical
 * column of the config's title, message and one view per button. That column goes inside the
 * inflated frame when the frame is a ViewGroup, and is used alone otherwise. Each button is
 * inflated from the layout its style picks. A tap hands the very same ActionResult instance to the
 * callback, so receivers can tell buttons apart by identity.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import express.libya.driver.R;

/**
 * Base of the app's action dialogs. It inflates the frame layout and fills it with the config's
 * title, message and one view per button; a tap on a button closes the dialog and reports that
 * button to the config's callback.
 */
public class ServiceClient extends Dialog {
    public final int layoutResId;
    public final LayoutInflaterProvider inflaterProvider;
    public final ActionDialogConfig config;

    public ServiceClient(Context context, int themeResId, int layoutResId, LayoutInflaterProvider layoutInflaterProvider, ActionDialogConfig actionDialogConfig) {
        super(context, themeResId);
        this.layoutResId = layoutResId;
        this.inflaterProvider = layoutInflaterProvider;
        this.config = actionDialogConfig;
    }

    /**
     * The layout used for a button of the given style.
     */
    public int getButtonLayout(ActionStyle actionStyle) {
        // Only SECONDARY gets the negative layout. PRIMARY and DESTRUCTIVE both get the positive
        // one here.
        return actionStyle == ActionStyle.SECONDARY ? R.layout.action_list_dialog_button_negative : R.layout.action_list_dialog_button_positive;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View frame = inflaterProvider.getLayoutInflater().inflate(layoutResId, null, false);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // A null title or message adds no row, so a message-only config shows just the text and
        // its buttons.
        if (config.title != null) {
            TextView title = new TextView(getContext());
            title.setText(config.title);
            content.addView(title);
        }
        if (config.message != null) {
            TextView message = new TextView(getContext());
            message.setText(config.message);
            content.addView(message);
        }
        for (ActionResult button : config.buttons) {
            content.addView(createButton(content, button));
        }
        if (frame instanceof ViewGroup) {
            ((ViewGroup) frame).addView(content);
            setContentView(frame);
        } else {
            setContentView(content);
        }
    }

    private View createButton(ViewGroup parent, ActionResult button) {
        View view = inflaterProvider.getLayoutInflater().inflate(getButtonLayout(button.style), parent, false);
        TextView label;
        // If the inflated root is not itself a TextView, a new label is appended inside it. The
        // root is cast to ViewGroup for that.
        if (view instanceof TextView) {
            label = (TextView) view;
        } else {
            label = new TextView(getContext());
            ((ViewGroup) view).addView(label);
        }
        label.setText(button.text);
        view.setOnClickListener(clicked -> {
            // The dialog is dismissed before the callback runs. With a null callback, the tap only
            // closes the dialog.
            dismiss();
            if (config.callback != null) {
                config.callback.onResult(button);
            }
        });
        return view;
    }
}
