package app.order3;

import app.api.ApiCurrency;
import app.holders.ValueHolder;
import app.units.MeasurementUnit;

/**
 * What the order screens follow of the signed-in driver: the settings they show values in
 * (getSettings: the measurement unit), the state of the driver's account (currentState: its
 * currency) and the store of the preorder settings (store holds a StreamSource of them).
 */
public final class DriverAccountTracker {
    public final ValueHolder store;
    public Settings settings;
    public State state;

    public DriverAccountTracker(ValueHolder store, Settings settings, State state) {
        this.store = store;
        this.settings = settings;
        this.state = state;
    }

    public Settings getSettings() {
        return settings;
    }

    public State currentState() {
        return state;
    }

    /** The units the driver sees distances in. */
    public static final class Settings {
        public final MeasurementUnit measurementUnit;

        public Settings(MeasurementUnit measurementUnit) {
            this.measurementUnit = measurementUnit;
        }
    }

    /** The account's state: the currency its money is kept in. */
    public static final class State {
        public final ApiCurrency currency;

        public State(ApiCurrency currency) {
            this.currency = currency;
        }
    }
}
