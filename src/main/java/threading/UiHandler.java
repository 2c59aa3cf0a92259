package threading;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the main thread: what it runs, it runs on the UI thread. */
public class UiHandler extends Handler {

    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
