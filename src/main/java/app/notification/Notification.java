package app.notification;

import app.model.Destination;

/**
 * A message in the driver's notification centre. destination is its id on the server, link the
 * address its details screen opens, and isRead whether the driver has opened it.
 */
public final class Notification {
    public Destination destination;
    public String link;
    public boolean isRead;
}
