package credentials;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The request for a phone number hint, which asks the identity service to offer the phone numbers
 * of the device's SIM cards; theme picks how the picker looks (0 for its default).
 */
public final class RequestBuilder implements Parcelable {
    public final int theme;

    public RequestBuilder(int theme) {
        this.theme = theme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as the service reads the request: a safe-parcel object whose field 1 is the theme. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, theme);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
