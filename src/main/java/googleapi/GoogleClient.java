package googleapi;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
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

    /**
     * The phone number the driver picked in the phone number hint, read from the picker's result
     * intent: its "status" extra must be a success and "phone_number_hint_result" must hold the
     * number, or an ApiException tells why there is none.
     */
    public String e(Intent data) throws ApiException {
        if (data == null) {
            throw new ApiException(Status.RESULT_INTERNAL_ERROR);
        }
        Status status = SafeParcelableSerializer.deserializeFromIntentExtra(data, "status", Status.CREATOR);
        if (status == null) {
            throw new ApiException(Status.RESULT_INTERNAL_ERROR);
        }
        if (!status.isSuccess()) {
            throw new ApiException(status);
        }
        String phoneNumber = data.getStringExtra("phone_number_hint_result");
        if (phoneNumber == null) {
            throw new ApiException(Status.RESULT_INTERNAL_ERROR);
        }
        return phoneNumber;
    }
}
