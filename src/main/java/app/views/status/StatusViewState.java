package app.views.status;

import app.widgets.ViewProperty;

/** The model of a read-only status page: its navigation icon and the status message. */
public final class StatusViewState {
    public final ViewProperty navigationIcon = new ViewProperty();
    public final ViewProperty message = new ViewProperty();
}
