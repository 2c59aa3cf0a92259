/*
 * Runs queued Runnables one at a time, in queue order, on one named thread that starts in the
 * constructor. When a task throws an exception, its stack trace is logged and stopped is set. The
 * loop keeps taking tasks after that but drops them. An interrupt while waiting is logged, and the
 * loop goes on waiting.
 */
package tagmanager;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.LinkedBlockingQueue;
import time.Clock;

public final class DispatchThread extends Thread implements BackgroundRunner {
    public static DispatchThread instance;
    public final Context context;
    public final Clock clock;
    public volatile ThreadCallback callback;
    public final LinkedBlockingQueue queue;
    public volatile boolean stopped;

    public DispatchThread(Context context) {
        super("GAThread");
        this.queue = new LinkedBlockingQueue();
        this.stopped = false;
        this.clock = Clock.INSTANCE;
        // Only the application context is kept; a null context is stored as null.
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = null;
        }
        // The thread is started before the constructor returns, so queued tasks can be taken right
        // away.
        start();
    }

    @Override
    public final void run() {
        while (true) {
            try {
                Runnable runnable = (Runnable) this.queue.take();
                if (!this.stopped) {
                    runnable.run();
                }
            } catch (InterruptedException e) {
                Conversions.logWarning(e.toString());
            } catch (Exception e) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                PrintStream printStream = new PrintStream(byteArrayOutputStream);
                e.printStackTrace(printStream);
                printStream.flush();
                String str = new String(byteArrayOutputStream.toByteArray());
                StringBuilder sb = new StringBuilder();
                sb.append("Error on Google TagManager Thread: ");
                sb.append(str);
                Conversions.logError(sb.toString());
                Conversions.logError("Google TagManager is shutting down.");
                this.stopped = true;
            }
        }
    }

}
