package walletclient;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder the wallet service answers a call through; deliverResult completes source with the
 * result, or fails it when the status is not a success. kind names the call (1: payment data).
 */
public final class WalletCallback extends Binder {
    public final int kind;
    public final TaskCompletionSource<Object> source;

    public WalletCallback(int kind, TaskCompletionSource<Object> source) {
        this.kind = kind;
        this.source = source;
    }

    public void deliverResult(Status status, Object result) {
        if (status.isSuccess()) {
            source.trySetResult(result);
        } else {
            source.trySetException(new ApiException(status));
        }
    }

    /** An answer carries a Status and then the result, written as a value. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : Status.RESULT_INTERNAL_ERROR;
        deliverResult(status, data.readValue(getClass().getClassLoader()));
        return true;
    }
}
