/*
 * Maps each input, cast to Fare, to the result of ve_2.a, called with the pricing record and rate
 * fixed at construction. A non-Fare input throws ClassCastException.
 */
package app.booking;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ve_2;

import app.api.ItemRecord;

import java.util.function.Function;

import app.model.Currency;
import model.Fare;

public final class FareCalculator implements Function {
    public final ItemRecord pricing;
    public final double rate;

    public FareCalculator(ItemRecord pricing, double rate) {
        Currency defaultCurrency = Currency.USD;
        this.pricing = pricing;
        this.rate = rate;
    }

    @Override
    public final Object apply(Object obj) {
        Currency defaultCurrency = Currency.USD;
        double d = this.rate;
        Fare quote = (Fare) obj;
        return ve_2.a(this.pricing, quote, d);
    }
}
