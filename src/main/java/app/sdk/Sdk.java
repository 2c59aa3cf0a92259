package app.sdk;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * The reporting SDK built into the app: the application id its reports go under, the address of
 * its server and the executor its background work runs on. All three are set when the SDK is set
 * up; until then SdkState tells that it is not ready.
 */
public final class Sdk {
    public static final Sdk instance = new Sdk();

    public static volatile String appId;
    public static volatile String serverUrl;
    public static volatile Executor backgroundExecutor;
    /** The application context, set with the rest; saved reports live in its cache folder. */
    public static volatile Context context;

    private Sdk() {
    }

    public static String applicationId() {
        String id = appId;
        if (id == null) {
            throw new IllegalStateException("The SDK has not been set up: no application id.");
        }
        return id;
    }

    public static Executor executor() {
        Executor executor = backgroundExecutor;
        return executor != null ? executor : AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
