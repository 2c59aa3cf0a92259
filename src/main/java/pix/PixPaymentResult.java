package pix;

import payment.OrderSnapshot;

/**
 * A payment by PIX: the order's state plus the QR code the driver pays with.
 */
public final class PixPaymentResult extends OrderSnapshot {
    public final String qrCode;

    public PixPaymentResult(OrderSnapshot snapshot, String qrCode) {
        super(snapshot);
        this.qrCode = qrCode;
    }
}
