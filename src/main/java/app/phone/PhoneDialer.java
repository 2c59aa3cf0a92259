package app.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the phone app with a number filled in; the driver places the call there.
 */
public final class PhoneDialer {

    public final Context context;

    public PhoneDialer(Context context) {
        this.context = context;
    }

    /** A null number opens the dialer empty. */
    public void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, phone != null ? Uri.parse("tel:" + phone) : Uri.parse("tel:"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
