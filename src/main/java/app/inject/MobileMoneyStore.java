package app.inject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.model.Destination;
import reactive.OptionalValue;

/**
 * The statuses of the driver's payment accounts of one kind, by destination.
 */
public final class MobileMoneyStore implements repo.WalletRepository {

    public final Map<Destination, Object> statuses = new ConcurrentHashMap<>();

    /** The status of the account, if it is known. */
    public OptionalValue findStatus(Destination destination) {
        return OptionalValue.ofNullable(statuses.get(destination));
    }
}
