/*
 * Maps one input object to one output, with the mapping chosen once by the selector. Most
 * selectors cast the input to a screen host, read one of its lazily held members through
 * LazyValue.getValue() and cast the result to that member's type. One selector parses card expiry
 * text, one passes a Boolean through and one asks a modal screen for its exit state. No state is
 * kept between calls, and an input of the wrong type for the chosen selector ends in
 * ClassCastException.
 */
package app.binding;

import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import app.driver.ui.DriverMainIndicatorVisibility;
import app.driver.ui.ShowDriversButton;
import app.driver.ui.ShowHeatmapButton;
import app.driver.ui.SosButton;
import app.driver.ui.ThemeSwitchHolder;
import app.driver.ui.TrafficButtonHolder;

import app.event.ActionResult;
import app.views.BaseModalActivity;
import app.ui.recycler.SimpleListView;

import app.expiry.ExpiryDate;
import app.expiry.ExpiryDateDefaults;
import app.format.CardFormatter;

import java.util.function.Function;

import lazy.LazyValue;

import app.binders.AddressState;
import app.binders.ButtonBinder;
import app.binders.IconBinder;
import app.binders.PriceState;

/**
 * A class that implements the Function functional interface.
 */
public final class FieldValueMapper implements Function {

    /**
     * Fixed at construction; values 0 to 28 have their own branch and every other value, negative
     * included, takes the default branch.
     */
    public final int selector;

    public FieldValueMapper(int selector) {
        this.selector = selector;
    }

    /**
     * Cases 0 to 3 expect the card-entry screen; cases 6, 7, 9 to 28 and the default expect the
     * driver main screen; case 8 accepts any BaseModalActivity.
     */
    @Override
    public final Object apply(Object v) {
        switch (this.selector) {
            case 0: {
                // Cast twice, first to CardFormHost and then to AddCreditCardActivity, whose field
                // holds the lazy value, so an input that is a CardFormHost but not that activity
                // still fails.
                CardFormHost host = (CardFormHost) v;
                LazyValue lazy = (LazyValue) ((AddCreditCardActivity) host).buttonBinder;
                Object value = lazy.getValue();
                return (ButtonBinder) value;
            }
            case 1: {
                CardFormHost host = (CardFormHost) v;
                LazyValue lazy = (LazyValue) ((AddCreditCardActivity) host).iconBinder;
                Object value = lazy.getValue();
                return (IconBinder) value;
            }
            case 2: {
                CardFormHost host = (CardFormHost) v;
                LazyValue lazy = (LazyValue) ((AddCreditCardActivity) host).cardListState;
                Object value = lazy.getValue();
                return (CardListState) value;
            }
            case 3: {
                CardFormHost host = (CardFormHost) v;
                LazyValue lazy = (LazyValue) ((AddCreditCardActivity) host).priceState;
                Object value = lazy.getValue();
                return (PriceState) value;
            }
            case 4: {
                // parses "MM/YY" input into an expiry date with a four-digit year
                String input = (String) v;
                CardFormatter formatter = InputFormatters.FORMATTER;
                ExpiryDate result = null;
                // A null input skips parsing and yields an ActionResult whose text and date are
                // both null.
                if (input != null) {
                    // Splits on every slash: "07/25" gives ["07", "25"], so month 7 and year 25 +
                    // 2000 = 2025; parts after the second are ignored, so "07/25/99" parses the
                    // same way.
                    String[] parts = input.split("/");
                    try {
                        // parseInt accepts no blanks, so " 07/25" throws NumberFormatException,
                        // and so does the empty string, which splits into one empty part; either
                        // way the date stays null. Parsed values go to ExpiryDate as they are.
                        Integer month = parts.length > 0 ? Integer.parseInt(parts[0]) : null;
                        Integer yearShort = parts.length > 1 ? Integer.parseInt(parts[1]) : null;
                        // A single part such as "07" leaves the year null, so no date is built;
                        // the year is always 2000 plus the second part, so "99" becomes 2099.
                        Integer year = yearShort != null ? yearShort + 2000 : null;

                        if (month != null && year != null) {
                            int defaults = ExpiryDateDefaults.DEFAULT;
                            result = new ExpiryDate(month, year);
                        }
                    } catch (NumberFormatException e) {
                        // invalid input, result stays null
                    }
                }
                // Pairs the raw text with the parsed date, or with null when no date was built.
                return new ActionResult(input, result);
            }
            case 5: {
                // pass-through cast to Boolean
                return (Boolean) v;
            }
            case 6: {
                // Every driver-screen case follows one pattern: cast the host, read the named lazy
                // field, call getValue() and cast the value. Only the field and the target type
                // differ across cases 6, 7, 9 to 28 and the default.
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.firstPriceState;
                Object value = lazy.getValue();
                return (PriceState) value;
            }
            case 7: {
                DriverMainActivity host = (DriverMainActivity) v;
                // Address-state selectors do not follow field order: first is 7, second 9, third
                // 10, fourth 11, fifth 12, sixth 23, seventh 24, eighth 17 and ninth 26.
                LazyValue lazy = (LazyValue) host.firstAddressState;
                Object value = lazy.getValue();
                return (AddressState) value;
            }
            case 8: {
                BaseModalActivity host = (BaseModalActivity) v;
                // Unlike the other host cases, no LazyValue is involved; the value comes from a
                // method call on the host.
                return host.getExitState();
            }
            case 9: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.secondAddressState;
                Object value = lazy.getValue();
                return (AddressState) value;
            }
            case 10: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.thirdAddressState;
                Object value = lazy.getValue();
                return (AddressState) value;
            }
            case 11: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.fourthAddressState;
                Object value = lazy.getValue();
                return (AddressState) value;
            }
            case 12: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.fifthAddressState;
                Object value = lazy.getValue();
                return (AddressState) value;
            }
            case 13: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.showHeatmapButton;
                Object value = lazy.getValue();
                return (ShowHeatmapButton) value;
            }
            case 14: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.sosButton;
                Object value = lazy.getValue();
                return (SosButton) value;
            }
            case 15: {
                DriverMainActivity host = (DriverMainActivity) v;
                // Driver-screen price states are first 6, second 22 and third 16; button binders
                // are first 15, second 25, fourth 20 and third the default branch.
                LazyValue lazy = (LazyValue) host.firstButtonBinder;
                Object value = lazy.getValue();
                return (ButtonBinder) value;
            }
            case 16: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.thirdPriceState;
                Object value = lazy.getValue();
                return (PriceState) value;
            }
            case 17: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.eighthAddressState;
                Object value = lazy.getValue();
                return (AddressState) value;
            }
            // The value getValue() yields is cast to DriverMainIndicatorVisibility, so a stored
            // value of another type fails here and not at the caller.
            case 18: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.indicatorVisibility;
                Object value = lazy.getValue();
                return (DriverMainIndicatorVisibility) value;
            }
            case 19: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.themeSwitchHolder;
                Object value = lazy.getValue();
                return (ThemeSwitchHolder) value;
            }
            case 20: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.fourthButtonBinder;
                Object value = lazy.getValue();
                return (ButtonBinder) value;
            }
            case 21: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.simpleListView;
                Object value = lazy.getValue();
                return (SimpleListView) value;
            }
            case 22: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.secondPriceState;
                Object value = lazy.getValue();
                return (PriceState) value;
            }
            case 23: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.sixthAddressState;
                Object value = lazy.getValue();
                return (AddressState) value;
            }
            case 24: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.seventhAddressState;
                Object value = lazy.getValue();
                return (AddressState) value;
            }
            case 25: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.secondButtonBinder;
                Object value = lazy.getValue();
                return (ButtonBinder) value;
            }
            case 26: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.ninthAddressState;
                Object value = lazy.getValue();
                return (AddressState) value;
            }
            case 27: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.showDriversButton;
                Object value = lazy.getValue();
                return (ShowDriversButton) value;
            }
            case 28: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.trafficButtonHolder;
                Object value = lazy.getValue();
                return (TrafficButtonHolder) value;
            }
            // Reached by selector 29 and by any value outside 0 to 28, and returns the third
            // button binder.
            default: {
                DriverMainActivity host = (DriverMainActivity) v;
                LazyValue lazy = (LazyValue) host.thirdButtonBinder;
                Object value = lazy.getValue();
                return (ButtonBinder) value;
            }
        }
    }
}
