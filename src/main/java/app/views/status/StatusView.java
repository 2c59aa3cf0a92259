package app.views.status;

import app.widgets.TextField;

/** The model of a status page: its title; the status itself comes as screen state. */
public final class StatusView extends ui.Presenter {
    public final TextField title = new TextField();

    public StatusView(ui.AttachHost controller) {
        super(controller);
    }
}
