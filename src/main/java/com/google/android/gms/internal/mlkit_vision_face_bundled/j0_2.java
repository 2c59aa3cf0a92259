package com.google.android.gms.internal.mlkit_vision_face_bundled;

import address.AddressResolver;
import app.format.NumberFormatter;
import io.RouteDataFormatter;
import strings.DataSource;
import app.orders.Offer;
import app.orders.Order;
import app.orders.OrderModel;
import app.text.TextResources;
import entities.FareInfo;
import entities.PaymentDetails;
import formatting.PriceFormatter;
import formatting.RideDataFormatter;
import text.FormattedText;
import trip.CancellationFee;

/**
 * Texts the offer screens show about an order: its cancellation fee and its fare.
 */
public final class j0_2 {

    private j0_2() {
    }

    /** The cancellation fee of the order as an amount, or null when cancelling is free. */
    public static String a(OrderModel order, RideDataFormatter amounts) {
        CancellationFee fee = order.getCancellationFee();
        return fee == null || fee.amount == null ? null : amounts.format(fee.amount);
    }

    /**
     * The offer's fare: the flat-fare text when it is shown as text, else its amount with two
     * decimals when above zero; null when there is no fare to show.
     */
    public static FormattedText c(Offer offer, TextResources texts, NumberFormatter numbers) {
        PaymentDetails payment = offer.extras != null ? offer.extras.payment : null;
        FareInfo fare = payment != null ? payment.info : null;
        String text = null;
        if (fare != null) {
            if (fare.showAsText) {
                text = texts.getFlatFareText();
            } else if (fare.amount > 0.0f) {
                text = numbers.getFormatter(2, 2, false).formatDouble(fare.amount);
            }
        }
        return text == null ? null : new FormattedText(text, '\0');
    }

    /**
     * The order's fare as the offer page's fare label shows it: the flat-fare text when it is shown
     * as text, else its amount when above zero; null when there is no fare to show.
     */
    public static String b(Order order, TextResources texts, PriceFormatter pricing) {
        PaymentDetails payment = order.extras != null ? order.extras.payment : null;
        FareInfo fare = payment != null ? payment.info : null;
        if (fare == null) {
            return null;
        }
        if (fare.showAsText) {
            return texts.getFlatFareText();
        }
        // guess: the amount with two decimals, as c gives it, in the locale of the page's pricing
        // formatter (which formats times, seconds as minutes, not amounts).
        return fare.amount > 0.0f ? String.format(pricing.locale, "%.2f", fare.amount) : null;
    }

    /**
     * The line of the order's stops beyond the pickup and the drop-off ("3 stops"), as the offers
     * list shows it; null when there are none. An order of 5 points reads 3 stops.
     */
    public static String d(OrderModel order, AddressResolver addresses, DataSource settings, RouteDataFormatter words) {
        // guess: the count line needs no address; the resolver is not read.
        int extra = order.stopCount() - 2;
        return extra > 0 ? settings.stopsSummary(String.valueOf(extra), words.pluralFor(extra)) : null;
    }
}
