package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.api.ItemRecord;
import app.fare.FareResult;
import app.model.Money;
import domain.FareOption;
import model.Fare;

/**
 * Prices a fare option of a ride product: its price scaled by the ride's factor, with the stops it
 * includes (the option's extras) and whether they bring the ride back to its start.
 */
public final class ve_2 {
    private ve_2() {
    }

    /**
     * The priced fare. A fare without a price (or no fare at all) keeps a null amount, so that
     * later steps leave its price empty.
     */
    public static Optional a(ItemRecord record, Fare fare, double factor) {
        FareOption option = fare instanceof FareOption ? (FareOption) fare : null;
        List extras = option != null && option.extras != null ? option.extras : Collections.EMPTY_LIST;
        Money money = null;
        if (option != null && option.price != null && option.price.amount != null) {
            money = new Money(Math.round(option.price.amount * factor), option.price.currency);
        }
        return Optional.of(new FareResult(money, fare, b(record, extras), extras, factor));
    }

    /**
     * Whether the ride with these stops comes back to where it started: it has more than one stop
     * and its last stop is its first. No item or no stops give false.
     */
    public static boolean b(ItemRecord record, List stops) {
        if (record == null || stops == null || stops.size() < 2) {
            return false;
        }
        return Objects.equals(stops.get(0), stops.get(stops.size() - 1));
    }
}
