/*
 * Carries one logging event through a Parcel: writeToParcel writes the source string and then the
 * payload bytes, and CREATOR reads them back in that same order, so the two must change together.
 */
package gmsbase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One event for the logging service: the source it is logged under and its encoded payload.
 */
public final class LogRecord implements Parcelable {

    public static final Creator<LogRecord> CREATOR = new Creator<LogRecord>() {
        @Override
        public LogRecord createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the source is read before the payload,
            // which matches the write order.
            return new LogRecord(in.readString(), in.createByteArray());
        }

        @Override
        public LogRecord[] newArray(int size) {
            return new LogRecord[size];
        }
    };

    public final String source;
    public final byte[] payload;

    public LogRecord(String source, byte[] payload) {
        this.source = source;
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(source);
        out.writeByteArray(payload);
    }
}
