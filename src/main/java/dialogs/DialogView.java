package dialogs;

import app.icons.IconProvider;
import resources.StringsProvider;
import ui.ScreenView;
import verification.VerificationDialogBinding;
import xk.ScreenContext;

/**
 * A dialog page made in the screen context it opens in. kind picks its model (binding): 7 is the
 * verification-code dialog. Its icons and texts are those of the screen context.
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
        this.binding = kind == 7 ? new VerificationDialogBinding() : null;
        this.icons = context.icons;
        // The context's text set is the app's one set of texts (DefaultTextResources), which is
        // also the texts screens read as a DataSource.
        this.strings = () -> (strings.DataSource) context.strings;
    }
}
