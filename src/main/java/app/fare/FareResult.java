package app.fare;

import java.util.List;

import app.model.Money;
import model.Fare;

/**
 * A fare with its computed amount: money is null when it could not be computed; items are the
 * fare's parts and ratio the price multiplier applied.
 */
public final class FareResult {

    public final Money money;
    public final Fare fare;
    public final boolean flag;
    public final List items;
    public final double ratio;

    public FareResult(Money money, Fare fare, boolean flag, List items, double ratio) {
        this.money = money;
        this.fare = fare;
        this.flag = flag;
        this.items = items;
        this.ratio = ratio;
    }
}
