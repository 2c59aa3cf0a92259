package com.google.android.gms.internal.measurement;

import api.ApiPaymentType;
import api.PaymentMethodInfo;
import app.api.ApiCurrency;
import app.api.ApiMoney;
import app.model.Currency;
import app.model.Money;
import model.PaymentMethod;

/**
 * Turns the API's money messages into the app's Money and Currency.
 */
public final class l4_2 {

    private l4_2() {
    }

    /** The currency of an API currency code such as "LYD"; null for null or an unknown code. */
    public static Currency a(ApiCurrency currency) {
        if (currency == null || currency.code == null) {
            return null;
        }
        try {
            return Currency.valueOf(currency.code.trim().toUpperCase(java.util.Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The currency itself: the wallet's top-up params hold it as the app's Currency already. */
    public static Currency a(Currency currency) {
        return currency;
    }

    /** The amount as Money, in the same minor units; money must not be null. */
    public static Money b(ApiMoney money) {
        return new Money(money.amount, a(money.currency));
    }

    /** Like b, but null money gives null. */
    public static Money c(ApiMoney money) {
        return money == null ? null : b(money);
    }

    /** The currency of an ISO code such as "LYD"; null for null or an unknown code. */
    public static Currency c(String code) {
        if (code == null) {
            return null;
        }
        ApiCurrency currency = new ApiCurrency();
        currency.code = code;
        return a(currency);
    }

    /** The API's form of a payment method: the API type of the same name; null for null. */
    public static PaymentMethodInfo e(PaymentMethod method) {
        if (method == null) {
            return null;
        }
        PaymentMethodInfo info = new PaymentMethodInfo();
        info.type = ApiPaymentType.valueOf(method.name());
        return info;
    }
}
