/*
 * Acts as both filter and handler for Destination values on a CardsPresenter: test passes only
 * destinations equal to the one in the owner's Notification payload, and accept closes the owner.
 */
package app.chat;

import java.util.Objects;

import functions.Condition;
import callbacks.Receiver;
import app.model.Destination;
import app.notification.Notification;

public final class ValidationPredicate implements Condition, Receiver {

    public final CardsPresenter owner;

    public ValidationPredicate(CardsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        Destination destination = (Destination) o;

        owner.close();
    }

    @Override
    public boolean test(Object o) {
        Destination destination = (Destination) o;

        // The payload must be a Notification, or the cast throws ClassCastException.
        Destination expected = ((Notification) this.owner.payload).destination;

        Destination constant = Destination.DEFAULT;

        // Objects.equals makes two null destinations match.
        return Objects.equals(destination, expected);
    }
}
