package app.dialog;

import app.dialogspec.DialogSpec;
import app.dialogview.DialogView;
import dialogs.DialogHandle;

import java.util.Set;
import java.util.function.Consumer;

/**
 * Two uses share this class. As a screen's dialog router (no-argument constructor) it keeps the
 * dialog shown now in current and hands each new spec to display. As the dialog that asks to turn
 * on location features it holds the missing features and runs onFinished once it is answered.
 */
public final class DialogController implements DialogView {
    public Object current;
    public Consumer<DialogSpec> display;

    public final Object state;
    public final Set features;
    public final Object callback;
    public final Object strings;
    public Runnable onFinished;
    public boolean shown;
    /** The Ok button of the dialogs it shows, in the driver's language (see xk.PresenterContext). */
    public ActionResult okAction;

    public DialogController() {
        this(null, null, null, null);
    }

    public DialogController(Object state, Set features, Object callback, Object strings) {
        this.state = state;
        this.features = features;
        this.callback = callback;
        this.strings = strings;
    }

    /**
     * Shows the spec unless a dialog with the same tag is already shown. Returns whether it was
     * shown.
     */
    public boolean show(DialogSpec spec) {
        DialogSpec shownSpec = (DialogSpec) current;
        if (shownSpec != null && shownSpec.tag != null && shownSpec.tag.equals(spec.tag)) {
            return false;
        }
        current = spec;
        if (spec.handle instanceof DialogController) {
            ((DialogController) spec.handle).shown = true;
        }
        if (display != null) {
            display.accept(spec);
        }
        return true;
    }

    /**
     * A button of the features dialog closes the dialog it came from and ends the request.
     */
    public void onButton(ActionResult button, DialogHandle handle) {
        if (handle instanceof DialogView) {
            ((DialogView) handle).dismiss();
        }
        dismiss();
        if (onFinished != null) {
            onFinished.run();
        }
    }

    /** The features dialog was answered with result: it closes and the request ends. */
    public void handleResult(ActionResult result, ActionOption option) {
        dismiss();
        if (onFinished != null) {
            onFinished.run();
        }
    }

    @Override
    public void dismiss() {
        shown = false;
    }
}
