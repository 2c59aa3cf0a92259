package dialogs;

import app.icons.IconProvider;
import resources.StringsProvider;
import ui.ScreenView;
import verification.VerificationDialogBinding;
import xk.ScreenContext;

/**
 * A dialog page made in the screen context it opens in. kind picks its model (binding): 7 is the
 * verification-code dialog, 2 the top-up methods page (the page its presenter opens binds to it: bind,
 * show, actions). Its icons and texts are those of the screen context.
 */
public final class DialogView implements ScreenView {
    public final ScreenContext context;
    public final int kind;
    public final Object binding;
    public final IconProvider icons;
    public final StringsProvider strings;

    public DialogView(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
        this.binding = kind == 7 ? new VerificationDialogBinding() : kind == 2 ? new topup.TopUpMethodsBinding() : null;
        this.icons = context.icons;
        // The context's text set is the app's one set of texts (DefaultTextResources), which is
        // also the texts screens read as a DataSource.
        this.strings = () -> (strings.DataSource) context.strings;
    }

    /** The page that shows this dialog started: the model binds to it. */
    public void bind(android.app.Activity page) {
        if (binding instanceof topup.TopUpMethodsBinding) {
            topup.TopUpMethodsBinding methods = (topup.TopUpMethodsBinding) binding;
            // A method is named as the payment dialogs title it.
            methods.names = method -> ((i18n.PaymentTexts) context.strings).methodTitle(api.ApiPaymentType.valueOf(method.name()));
            methods.bind(page);
        } else if (binding instanceof VerificationDialogBinding) {
            ((VerificationDialogBinding) binding).bind(page);
        }
    }

    /** A change its presenter sent (its key and value). */
    public void show(Object change) {
        if (binding instanceof topup.TopUpMethodsBinding) {
            ((topup.TopUpMethodsBinding) binding).show(change);
        } else if (binding instanceof VerificationDialogBinding) {
            ((VerificationDialogBinding) binding).show(change);
        }
    }

    /** Closes the dialog page: its presenter is told the page was closed with no choice. */
    public void close() {
        if (binding instanceof topup.TopUpMethodsBinding) {
            ((topup.TopUpMethodsBinding) binding).actions.onNext(new viewactions.TopUpAction(viewactions.TopUpActionKind.CLOSE, null));
        }
    }

    /** The page's actions, for its presenter (none for a dialog whose model takes its own). */
    public m60.m actions() {
        return binding instanceof topup.TopUpMethodsBinding ? ((topup.TopUpMethodsBinding) binding).actions
                : binding instanceof VerificationDialogBinding ? ((VerificationDialogBinding) binding).actions : z60.y_2.a;
    }
}
