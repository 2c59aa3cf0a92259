package app.dto;

import app.dispatch2.WrapperBase;

import app.api.PaymentCategory;
import model.PaymentMethodType;
import net.valsarex.Session;

/**
 * Holds four immutable strings next to the session passed to WrapperBase. Nulls are stored as
 * given.
 */
public final class ResultInfo extends WrapperBase {

    public final String primaryText;

    public final String secondaryText;

    public final String detailText;

    public final String extraText;

    /** For a payment method item: the category it is grouped under within its type. */
    public PaymentCategory category;

    /** For a payment method item: the payment method type it belongs to. */
    public PaymentMethodType type;

    public ResultInfo(Session session, String primaryText, String secondaryText, String detailText, String extraText) {
        super(session);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.extraText = extraText;
    }
}
