package app.factory;

import java.util.function.Supplier;

import model.PaymentMethod;
import app.holder.MultiHolder;
import app.model.Money;

/**
 * A request to pay amount with method (card type typeCode, may be null) through processor; the
 * launcher opens the payment screen for it.
 */
public final class RequestBuilder implements Supplier {

    public final int kind;
    public final Money amount;
    public final MultiHolder processor;
    public final PaymentMethod method;
    public final String typeCode;

    public RequestBuilder(int kind, Money amount, MultiHolder processor, PaymentMethod method, String typeCode) {
        this.kind = kind;
        this.amount = amount;
        this.processor = processor;
        this.method = method;
        this.typeCode = typeCode;
    }

    @Override
    public Object get() {
        return this;
    }
}
