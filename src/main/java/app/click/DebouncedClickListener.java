/*
 * Runs a view action at most once per main-loop pass. onClick locks the listener, runs the action,
 * then posts itself to the shared main-thread handler so that run unlocks it later. Clicks whose
 * context is a finishing Activity are dropped.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.function.Consumer;

public final class DebouncedClickListener implements View.OnClickListener, Runnable {
    /**
     * Static, so every instance posts to the same main-looper handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Consumer<View> action;
    public boolean clicked;

    public DebouncedClickListener(Consumer consumer) {
        this.clicked = false;
        this.action = consumer;
    }

    @Override
    public final void onClick(View view) {
        boolean finishing;
        Context context = view.getContext();
        // A context that is not an Activity counts as not finishing.
        if (context != null && (context instanceof Activity)) {
            finishing = ((Activity) context).isFinishing();
        } else {
            finishing = false;
        }
        if (!this.clicked && !finishing) {
            this.clicked = true;
            this.action.accept(view);
            mainHandler.post(this);
        }
    }

    // Re-enables clicks on the next pass of the main loop.
    @Override
    public final void run() {
        this.clicked = false;
    }
}
