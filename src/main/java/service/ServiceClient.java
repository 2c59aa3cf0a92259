package service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The service client of app updates where the app is not installed from a store: it opens the
 * download page the server gives, for the signed-in account. Also holds the string join the
 * toString methods use.
 */
public final class ServiceClient {
    public final Context context;
    /** The page the app is downloaded from. */
    public final String downloadUrl;

    public ServiceClient(Context context, String downloadUrl) {
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    /** prefix, value and suffix joined; a null value reads "null". */
    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * On each subscription opens the download page for accountName (its "account" parameter) and
     * completes; fails when nothing can show the page.
     */
    public m60.a_2 request(String accountName) {
        return m60.a_2.from(io.reactivex.rxjava3.core.Completable.fromAction(() -> {
            Uri.Builder page = Uri.parse(downloadUrl).buildUpon();
            if (accountName != null) {
                page.appendQueryParameter("account", accountName);
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, page.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }));
    }
}
