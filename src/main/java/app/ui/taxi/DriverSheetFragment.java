/*
 * A presenter holding ten mutable view references, all null until assigned after construction.
 * SheetDismisser clears the errors of drawerSheet, fareSheet, promoSheet and surgeSheet.
 */
package app.ui.taxi;

import app.driver.flow.BasePresenter;

import ui.AttachHost;
import ui.LabelScreen;
import ui.SimpleScreen;
import ui.ViewModelSubjects;
import ui.TextField2;

public final class DriverSheetFragment extends BasePresenter {
    public SimpleScreen pickupSheet;
    public TextField2 etaPanel;
    public ViewModelSubjects routeOverlay;
    /**
     * Calling setError on a field before it is assigned throws NullPointerException.
     */
    public TextField2 fareSheet;
    public TextField2 promoSheet;
    public TextField2 surgeSheet;
    public TextField2 tripPanel;
    public SimpleScreen mapOverlay;
    public LabelScreen bannerView;
    public TextField2 drawerSheet;

    public DriverSheetFragment(AttachHost attachHost) {
        super(attachHost);
    }
}
