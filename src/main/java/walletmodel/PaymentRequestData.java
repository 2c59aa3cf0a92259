/*
 * Carries a Google Pay request across a Parcel as its JSON text alone: writeToParcel writes one
 * string and CREATOR reads one back, so the two must change together.
 */
package walletmodel;

import android.os.Parcel;
import android.os.Parcelable;

/** A Google Pay payment-data request, as the JSON text the wallet service reads. */
public final class PaymentRequestData implements Parcelable {
    public static final Creator<PaymentRequestData> CREATOR = new Creator<PaymentRequestData>() {
        @Override
        public PaymentRequestData createFromParcel(Parcel in) {
            return new PaymentRequestData(in.readString());
        }

        @Override
        public PaymentRequestData[] newArray(int size) {
            return new PaymentRequestData[size];
        }
    };

    public final String json;

    public PaymentRequestData(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a string is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(json);
    }
}
