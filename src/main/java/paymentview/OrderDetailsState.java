package paymentview;

import java.util.List;

import app.booking.WeightedAmount;
import app.dispatch6.AcsRequest;
import app.expiry.ExpiryDate;
import app.model.Money;
import model.PaymentInfo;

/**
 * The order's details as the payment screen lists them: whether the back button shows, the
 * tariff's texts, the base cost, distance and duration, the bonus, fare details, extra, tips, the
 * total (once something is paid), discount, the payments with what was paid by each type (pairs
 * of type and amount), the additional cost, a comment amount and the cost proposals.
 */
public final class OrderDetailsState {
    public final boolean showBackButton;
    public final AcsRequest tariff;
    public final Money baseCost;
    public final Long distance;
    public final Long duration;
    public final WeightedAmount bonus;
    public final String fareDetails;
    public final Money extra;
    public final boolean tips;
    public final Money total;
    public final Money discount;
    public final PaymentInfo payments;
    public final List<ExpiryDate> paid;
    public final Money additionalCost;
    public final Money comment;
    public final List<Money> proposals;

    public OrderDetailsState(boolean showBackButton, AcsRequest tariff, Money baseCost, Long distance,
            Long duration, WeightedAmount bonus, String fareDetails, Money extra, boolean tips,
            Money total, Money discount, PaymentInfo payments, List<ExpiryDate> paid,
            Money additionalCost, Money comment, List<Money> proposals) {
        this.showBackButton = showBackButton;
        this.tariff = tariff;
        this.baseCost = baseCost;
        this.distance = distance;
        this.duration = duration;
        this.bonus = bonus;
        this.fareDetails = fareDetails;
        this.extra = extra;
        this.tips = tips;
        this.total = total;
        this.discount = discount;
        this.payments = payments;
        this.paid = paid;
        this.additionalCost = additionalCost;
        this.comment = comment;
        this.proposals = proposals;
    }
}
