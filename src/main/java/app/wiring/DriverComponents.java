package app.wiring;

import java.util.function.Function;

import app.driver.flow.BasePresenter;

import ui.AttachHost;
import ui.ButtonField;
import ui.PropertyState;
import ui.SwitchField;
import ui.TextField2;
import ui.ViewModelSubjects;

/**
 * The home screen's model: its buttons, switches, labels, panels and the inbox message list. The
 * constructor only passes host to the parent and leaves every field null; the screen controller
 * (ScreenController, screen 2) fills them.
 */
public final class DriverComponents extends BasePresenter {
    public PropertyState closeButton;
    public PropertyState headerView;
    public PropertyState suspensionPanel;
    public PropertyState driveMeHomePanel;
    public PropertyState driveMeHomeActiveBadge;
    public PropertyState updateBanner;
    public ButtonField toolbarButton;
    public ButtonField backToTripButton;
    public ButtonField scheduledJobsButton;
    public ButtonField driveMeHomeButton;
    public ButtonField driveMeHomeSetupButton;
    public ButtonField workingRadiusButton;
    public ButtonField sosButton;
    public ButtonField walletButton;
    public SwitchField contentView;
    public SwitchField driversSwitch;
    public SwitchField trafficSwitch;
    public SwitchField heatmapSwitch;
    public ViewModelSubjects messageList;
    public TextField2 suspensionReason;
    public TextField2 suspensionUntil;
    public TextField2 radiusLabel;
    public TextField2 radiusBonusLabel;
    public TextField2 shiftDurationLabel;
    public TextField2 tripsLabel;
    public TextField2 distanceLabel;
    public TextField2 earningsLabel;
    public TextField2 tipsLabel;
    /** The toolbar: back and home shown or not, the title, the action's caption and button, progress, divider, shadow. */
    public ui.ValueProperty backVisible;
    public ui.ValueProperty homeVisible;
    public view.binding.ValueProperty title;
    public view.binding.ValueProperty actionText;
    public PropertyState progress;
    public PropertyState divider;
    public PropertyState shadow;
    public ButtonField actionButton;

    public DriverComponents(AttachHost host) {
        super(host);
    }

    /** A new switch of this model whose view function finds it on the page. */
    public SwitchField switchField(Function function) {
        return new SwitchField(this, function);
    }
}
