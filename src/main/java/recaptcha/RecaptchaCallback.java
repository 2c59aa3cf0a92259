package recaptcha;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder a service answers a call through: the answer carries a Status and, on success, a
 * Bundle with the result, which completes source; a failed status fails it. kind names the call
 * (0: reCAPTCHA execute).
 */
public final class RecaptchaCallback extends Binder {
    public final int kind;
    public final TaskCompletionSource<Object> source;

    public RecaptchaCallback(int kind, TaskCompletionSource<Object> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : Status.RESULT_INTERNAL_ERROR;
        if (status.isSuccess()) {
            Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            source.trySetResult(result);
        } else {
            source.trySetException(new ApiException(status));
        }
        return true;
    }
}
