package pricing;

import app.model.Money;
import model.Coupon;
import model.OrderSettings;
import model.PaymentType;

/** The price rules of the driver's payment screen: coupon discounts, cash rounding and tips. */
public final class CostCalculator {
    private CostCalculator() {
    }

    /**
     * What the coupon takes off the cost: its amount (no more than the cost) or its percent of
     * the cost; null without a cost or a coupon.
     */
    public static Money couponDiscount(Money cost, Coupon coupon) {
        if (cost == null || coupon == null) {
            return null;
        }
        long discount;
        if (coupon.amount != null) {
            discount = Math.min(coupon.amount.amount, cost.amount);
        } else if (coupon.percent != null) {
            discount = cost.amount * coupon.percent / 100;
        } else {
            return null;
        }
        return new Money(discount, cost.currency);
    }

    /** A cash total rounded to the order's cash step (half up); other payments are not rounded. */
    public static Money applyRounding(OrderSettings settings, Money total, PaymentType type) {
        if (total == null || type != PaymentType.CASH || settings.cashRounding == null || settings.cashRounding <= 0) {
            return total;
        }
        long step = settings.cashRounding;
        long rounded = (total.amount + step / 2) / step * step;
        return new Money(rounded, total.currency);
    }

    /** Whether the order's customer may add a tip. */
    public static boolean hasTips(OrderSettings settings) {
        return settings.tipsEnabled;
    }
}
