/*
 * Presenter holding three screen models, each null until assigned. The constructor only passes the
 * host on to BasePresenter.
 */
package app.view;

import app.driver.flow.BasePresenter;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.ClickableScreen;
import ui.TimelineScreen;

public final class DetailSheet extends BasePresenter {
    public TimelineScreen titleModel;
    public AnimatedScreen subtitleModel;
    public ClickableScreen listModel;

    public DetailSheet(AttachHost parent) {
        super(parent);
    }
}
