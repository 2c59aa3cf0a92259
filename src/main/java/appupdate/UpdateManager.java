package appupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Provider;

/**
 * Updates the app through its store page. clientProvider gives the service client that asks the
 * server for a download instead, where the app is not installed from a store.
 */
public final class UpdateManager {
    public final Context context;
    public final Provider<?> clientProvider;

    public UpdateManager(Context context, Provider<?> clientProvider) {
        this.context = context;
        this.clientProvider = clientProvider;
    }

    /**
     * On each subscription opens the app's store page and emits UPDATING; fails when no store can
     * show it. The mode and account do not change what the store shows.
     */
    public m60.m requestUpdate(UpdateMode mode, String accountName) {
        return m60.m.from(io.reactivex.rxjava3.core.Observable.fromCallable(() -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return UpdateStatus.UPDATING;
        }));
    }
}
