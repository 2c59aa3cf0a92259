package booking;

import ui.IconField;
import ui.LabelField;
import ui.TextField2;

/**
 * The model of the instant booking view: title, subtitle, extra line, the countdown spinner and
 * the icon. The screen that builds it gives each field its view.
 */
public final class InstantBookingView {
    public final LabelField titleView;
    public final LabelField subtitleView;
    public final LabelField extraView;
    public final TextField2 spinnerField;
    public final IconField iconView;

    public InstantBookingView(LabelField titleView, LabelField subtitleView, LabelField extraView,
                              TextField2 spinnerField, IconField iconView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.spinnerField = spinnerField;
        this.iconView = iconView;
    }
}
