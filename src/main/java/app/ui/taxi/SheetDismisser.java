package app.ui.taxi;

import app.signup.FormPresenter;

/**
 * Clears the error of one sheet field on the owner's model as the driver changes it (the form's checks set it);
 * kind picks which one.
 */
public final class SheetDismisser implements Runnable {
    public final int kind;
    public final FormPresenter owner;

    public SheetDismisser(FormPresenter owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // owner.presenter must be a DriverSheetFragment, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((DriverSheetFragment) owner.presenter).drawerSheet.setError(null);
                return;
            case 1:
                ((DriverSheetFragment) owner.presenter).fareSheet.setError(null);
                return;
            case 2:
                ((DriverSheetFragment) owner.presenter).promoSheet.setError(null);
                return;
            // Any kind other than 0, 1 or 2 clears surgeSheet's.
            default:
                ((DriverSheetFragment) owner.presenter).surgeSheet.setError(null);
                return;
        }
    }
}
