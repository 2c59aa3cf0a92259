package updates;

import app.di.AppComponent;
import state.StateController;

/** The controller of the app-update screen (SwitchSupplier 6 sets its texts, image, switch and operations). */
public final class UpdateScreenController extends StateController {
    public final int mode;

    public UpdateScreenController(AppComponent context, int mode) {
        super(context);
        this.mode = mode;
    }
}
