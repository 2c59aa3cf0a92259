package remote;

/**
 * Checks the server's reply to a submitted payment request before it goes on. mode names the body
 * that was sent: 1 result, 2 DANA, 4 details, 5 payload, 6 GoPay, 7 token, 8 transfer. A reply
 * without content fails the payment, and the error names that body.
 */
public final class ResponseHandler implements p60.h_2<Object, Object> {
    public final PaymentGateway gateway;
    public final int mode;

    public ResponseHandler(PaymentGateway gateway, int mode) {
        this.gateway = gateway;
        this.mode = mode;
    }

    @Override
    public Object apply(Object response) {
        if (response == null) {
            throw new IllegalStateException("Empty reply to the " + bodyName() + " payment request");
        }
        return response;
    }

    private String bodyName() {
        switch (mode) {
            case 1: return "result";
            case 2: return "DANA";
            case 4: return "details";
            case 5: return "payload";
            case 6: return "GoPay";
            case 7: return "token";
            case 8: return "transfer";
            default: return "mode " + mode;
        }
    }
}
