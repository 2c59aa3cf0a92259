/*
 * Holds lookup tables between payment method, payment method type and mobile money account type
 * values, built once when the class is initialised. The third table is derived from the first by
 * streaming its entries, so it depends on the first being filled before it.
 */
package app.payment5;

import collections.KeyValuePair;
import collections.MapUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import model.AccountType;
import model.PaymentMethod;
import model.PaymentMethodType;

public abstract class PaymentMethodMaps {
    /**
     * Maps each PaymentMethod to the PaymentMethodType of the same name, with thirteen entries.
     */
    public static final HashMap paymentTypeMap = MapUtils.hashMapOf(new KeyValuePair(PaymentMethod.BY_CARD, PaymentMethodType.BY_CARD), new KeyValuePair(PaymentMethod.BY_NATIVE_APPLE_PAY, PaymentMethodType.BY_NATIVE_APPLE_PAY), new KeyValuePair(PaymentMethod.BY_STRIPE_APPLE_PAY, PaymentMethodType.BY_STRIPE_APPLE_PAY), new KeyValuePair(PaymentMethod.BY_PIX, PaymentMethodType.BY_PIX), new KeyValuePair(PaymentMethod.BY_GOPAY, PaymentMethodType.BY_GOPAY), new KeyValuePair(PaymentMethod.BY_DANA_E_WALLET, PaymentMethodType.BY_DANA_E_WALLET), new KeyValuePair(PaymentMethod.BY_MTN, PaymentMethodType.BY_MTN), new KeyValuePair(PaymentMethod.BY_MPESA, PaymentMethodType.BY_MPESA), new KeyValuePair(PaymentMethod.BY_ZAIN_CASH, PaymentMethodType.BY_ZAIN_CASH), new KeyValuePair(PaymentMethod.BY_FAWRY, PaymentMethodType.BY_FAWRY), new KeyValuePair(PaymentMethod.BY_RAHAL, PaymentMethodType.BY_RAHAL), new KeyValuePair(PaymentMethod.BY_ORANGE_MONEY, PaymentMethodType.BY_ORANGE_MONEY), new KeyValuePair(PaymentMethod.BY_IDEAL, PaymentMethodType.BY_IDEAL));
    /**
     * Each mobile money AccountType maps to the PaymentMethod of the same name.
     */
    public static final HashMap byAccountType = MapUtils.hashMapOf(new KeyValuePair(AccountType.BY_MTN, PaymentMethod.BY_MTN), new KeyValuePair(AccountType.BY_MPESA, PaymentMethod.BY_MPESA), new KeyValuePair(AccountType.BY_ORANGE_MONEY, PaymentMethod.BY_ORANGE_MONEY));
    /**
     * Built from paymentTypeMap's entries, using the two extractors for key and value, so it must
     * stay declared below paymentTypeMap. Otherwise the static initialiser would stream a null
     * field. Collectors.toMap throws IllegalStateException if two entries give the same key.
     */
    public static final Map reversePaymentTypeMap = (Map) paymentTypeMap.entrySet().stream().collect(Collectors.toMap(new app.ui.taxi.ActivityFieldExtractor(22), new app.ui.taxi.ActivityFieldExtractor(23)));
}
