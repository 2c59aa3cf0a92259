package app.payment.screens;

import com.google.android.material.snackbar.Snackbar;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A short message over the chat page: schedule shows the text the supplier gives for the given
 * time (or until dismissed when indefinite), once a view is bound.
 */
public final class TimedNotice extends ui.PropertyScreen {

    public TimedNotice(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    public void schedule(Supplier message, boolean indefinite, long durationMs) {
        if (boundValue == null) {
            return;
        }
        Snackbar.make(bz.PropertyBinder.viewOf(boundValue), String.valueOf(message.get()),
                indefinite ? Snackbar.LENGTH_INDEFINITE : (int) durationMs).show();
    }
}
