package network;

import app.api.ApiError;
import app.api.DriverDetails;
import app.network.ApiException;
import io.reactivex.rxjava3.core.Completable;
import orders.OrderManager;

/**
 * The profile calls as the app's server takes them: each request goes out through the order
 * manager, on the connection established now, and the server's reply (or its BackendError)
 * answers it.
 */
public final class ServerProfileApi implements ProfileApi {
    public final OrderManager requests;

    public ServerProfileApi(OrderManager requests) {
        this.requests = requests;
    }

    /** The contact change is verified with a code on the verification screen, not through this client. */
    @Override
    public reactive.Single checkProfile(api.ProfileCheckRequest request) {
        return m60.t_2.from(io.reactivex.rxjava3.core.Single.error(new UnsupportedOperationException("checkProfile")));
    }

    @Override
    public reactive.Single updateProfile(api.ProfileUpdateRequest request) {
        return m60.t_2.from(io.reactivex.rxjava3.core.Single.error(new UnsupportedOperationException("updateProfile")));
    }

    @Override
    public reactive.Single mergeProfile(api.ProfileMergeRequest request) {
        return m60.t_2.from(io.reactivex.rxjava3.core.Single.error(new UnsupportedOperationException("mergeProfile")));
    }

    /**
     * Sends the account's values as the driver's details; a BackendError answer is a refusal. The
     * answer comes on the main thread, where the user info page (UserInfoPresenter) takes it into its views.
     */
    @Override
    public reactive.Completable updateAccount(model.AccountUpdate update) {
        DriverDetails details = new DriverDetails();
        details.name = update.name;
        details.emergencyPhone = update.emergencyPhone;
        details.licenseNumber = update.license != null ? update.license.number : null;
        details.avatar = update.avatarData;
        details.email = update.email;
        return m60.a_2.from(requests.send(details).rx().ignoreElement().onErrorResumeNext(error -> {
            if (error instanceof ApiException) {
                ApiError refusal = new ApiError();
                refusal.code = ((ApiException) error).error.code;
                refusal.message = ((ApiException) error).error.message;
                return Completable.error(new Refused(refusal));
            }
            return Completable.error(error);
        }).observeOn(app.delegate.TaskRunners.main.rx()));
    }
}
