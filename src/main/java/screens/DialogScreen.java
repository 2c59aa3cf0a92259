package screens;

import dialogactions.DialogAction;
import dialogs.DialogExtras;
import dialogs.DialogHost;

/**
 * A screen that shows its presenter's dialogs: onDialogAction gets the action chosen in the dialog
 * with the request's tag and extras.
 */
public interface DialogScreen extends DialogHost {

    Binding getBinding();

    void onDialogAction(String tag, DialogAction action, DialogExtras extras);

    /** What the screen is bound to: the presenter its dialogs come from. */
    final class Binding {
        public final Presenter presenter;

        public Binding(Presenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * The presenter side of the dialogs: the request being shown (pendingDialog, a
     * requests.DialogRequest, null when none), its log (an app.format.CardFormatter) and the view it
     * is attached to (an app.offer.ViewHolderRef).
     */
    final class Presenter {
        public Object pendingDialog;
        public final Object logger;
        public final Object viewRef;

        public Presenter(Object logger, Object viewRef) {
            this.logger = logger;
            this.viewRef = viewRef;
        }
    }
}
