package app.state;

import app.api.StatusInfo;
import app.model.StatusDetails;

/**
 * What the status screen shows: the status, its details and the action the driver can take
 * (null for none).
 */
public final class StatusContent {
    public final StatusInfo status;
    public final StatusDetails details;
    public final String action;

    public StatusContent(StatusInfo status, StatusDetails details, String action) {
        this.status = status;
        this.details = details;
        this.action = action;
    }
}
