package transfer;

import app.dispatch2.WrapperBase;

/**
 * A payment by transfer, wrapped around the session entry of the account it is paid from.
 */
public final class TransferRequest extends WrapperBase {

    public TransferRequest(Object entry) {
        super(entry);
    }
}
