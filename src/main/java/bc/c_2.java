package bc;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import googleapi.GoogleClient;

/**
 * The callback a phone number hint request hands the identity service. Its one call brings the
 * request's status and, on success, the PendingIntent of the hint picker: the task gets the
 * intent, or an ApiException for a failed status. a is the client the request went through.
 */
public final class c_2 extends Binder {
    /** The interface the service calls this callback through. */
    static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.IGetPhoneNumberHintIntentCallback";

    public final GoogleClient a;
    public final TaskCompletionSource<Object> b;

    public c_2(GoogleClient owner, TaskCompletionSource<Object> source) {
        this.a = owner;
        this.b = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
        PendingIntent intent = data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null;
        TaskUtil.setResultOrApiException(status, intent, b);
        return true;
    }
}
