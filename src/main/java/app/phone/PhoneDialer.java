package app.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the phone app with a number filled in; the driver places the call there.
 */
public final class PhoneDialer {

    public final Context context;
    /** The dialer as the launcher whose context starts the SMS app (the order details screen's name). */
    public final PhoneDialer contactLauncher = this;

    public PhoneDialer(Context context) {
        this.context = context;
    }

    /** A null number opens the dialer empty. */
    public void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, phone != null ? Uri.parse("tel:" + phone) : Uri.parse("tel:"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Dials the number (the name the order details screen gives it). */
    public void call(String phone) {
        dial(phone);
    }
}
