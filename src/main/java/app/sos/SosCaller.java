package app.sos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Calls an emergency (SOS) number: opens the phone app with the number filled in.
 */
public final class SosCaller {
    public final Context context;

    public SosCaller(Context context) {
        this.context = context;
    }

    public void call(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
