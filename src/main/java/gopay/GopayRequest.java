package gopay;

import app.dispatch2.WrapperBase;

/**
 * A top-up paid through GoPay, wrapped around the session entry of the account it is paid from.
 */
public final class GopayRequest extends WrapperBase {

    public GopayRequest(Object entry) {
        super(entry);
    }
}
