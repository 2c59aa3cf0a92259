/*
 * Carries the two strings of a reCAPTCHA execute call in a Parcel as a Parcelable. writeToParcel
 * and the creator must stay in step, because the fields are read back by position.
 */
package recaptchamodel;

import android.os.Parcel;
import android.os.Parcelable;

/** A reCAPTCHA execute call: the handle of the initialised client and the action being checked. */
public final class ExecuteRequest implements Parcelable {
    public static final Creator<ExecuteRequest> CREATOR = new Creator<ExecuteRequest>() {
        @Override
        public ExecuteRequest createFromParcel(Parcel in) {
            // Reads handle first, then action, in the order writeToParcel writes them; swapping
            // either side would mix up the two values.
            return new ExecuteRequest(in.readString(), in.readString());
        }

        @Override
        public ExecuteRequest[] newArray(int size) {
            return new ExecuteRequest[size];
        }
    };

    public final String handle;
    public final String action;

    public ExecuteRequest(String handle, String action) {
        this.handle = handle;
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(handle);
        out.writeString(action);
    }
}
