package googleapi;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import credentials.CredentialOptions;

/**
 * Client of the identity service (sign-in and phone number hints) for one activity. The service
 * lives in Play services, which this build does not reach: every call (d) gives a task failed with
 * API_NOT_CONNECTED, so callers take their failure path.
 */
public final class GoogleClient {

    public final Activity activity;
    public final CredentialOptions options;

    public GoogleClient(Activity activity, CredentialOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** Runs the call as a read (0), write (1) or best-effort write (2). */
    public Task<Object> d(int method, TaskApiCall<Api.AnyClient, Object> call) {
        Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED, "Identity service is not available");
        return Tasks.forException(new ApiException(status));
    }
}
