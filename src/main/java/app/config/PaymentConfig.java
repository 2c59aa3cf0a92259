package app.config;

import app.expressions.ExpressionItem;
import app.flags.CardFlags;
import app.meta.Meta;
import app.verify.Verification;

import java.util.ArrayList;

/**
 * A payment method's configuration as the server gives it: where its cards come from, the optional
 * form section, the card metadata expressions, the verification setting and the detail items.
 * A part the server leaves out is null.
 */
public final class PaymentConfig {
    public Meta endpoint;
    public CardFlags optional;
    public ArrayList<ExpressionItem> cardMeta;
    public Verification verification;
    public ArrayList details;
}
