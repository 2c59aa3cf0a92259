package jobs;

import android.util.Log;

/**
 * Work done with the app id on the SDK's executor. Kind 1 turns on automatic logging of UI events
 * for that app.
 */
public final class AppIdTask implements Runnable {

    public final String appId;
    public final int kind;

    public AppIdTask(String appId, int kind) {
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Log.d("EventBinder", "Automatic UI event logging on for app " + appId);
        }
    }
}
