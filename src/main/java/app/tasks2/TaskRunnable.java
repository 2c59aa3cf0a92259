/*
 * Runs one of several actions when the runnable is executed, chosen by the kind passed at
 * construction. The kind also decides which type the target is cast to, so a target of the wrong
 * type fails with a ClassCastException. Kind 1 takes a snapshot of a marked storage cache and
 * hands it to a writer. The other kinds forward to a button helper, a logger, a permission
 * responder or a scroll-state consumer.
 */
package app.tasks2;

import com.google.android.material.button.MaterialButton;

import app.logging.LogHelper;
import app.order.OrderHolder;
import app.presentation.view.PermissionResponder;
import app.callbacks.KeyedCallback;
import app.storage.StorageData;
import app.storage.StorageWriter;
import app.ui.recycler.ScrollStateTracker;
import app.util.RequestHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 are matched exactly, and any other value, negative ones included, falls
        // into the scroll-tracker branch.
        switch (kind) {
            case 0:
                MaterialButton.a((MaterialButton) target);
                break;
            case 1: {
                OrderHolder handler = (OrderHolder) target;
                ((AtomicReference) handler.pending).set(null);
                Map map = null;
                // Locking the holder makes checking the mark, copying the entries and clearing the
                // mark one atomic step against other code that locks the same holder.
                synchronized (handler) {
                    if (((AtomicMarkableReference) handler.cache).isMarked()) {
                        StorageData data =
                                (StorageData) ((AtomicMarkableReference) handler.cache).getReference();

                        // The entries are copied while the data object is locked, so the snapshot
                        // cannot see a half-finished change. Wrapping it as unmodifiable stops the
                        // writer from changing it.
                        synchronized (data) {
                            HashMap tmp = new HashMap<>(data.entries);
                            map = Collections.unmodifiableMap(tmp);
                        }
                        AtomicMarkableReference cache = (AtomicMarkableReference) handler.cache;
                        // Only the mark is cleared and the same data is kept. A second run before
                        // the cache is marked again finds it unmarked and writes nothing.
                        cache.set((StorageData) cache.getReference(), false);
                    }
                }
                // The write happens outside the lock, and only if a snapshot was taken. An
                // unmarked cache skips it.
                if (map != null) {
                    KeyedCallback callback = (KeyedCallback) handler.callback;
                    ((StorageWriter) callback.writer).write(
                            (String) callback.key, map, handler.requestKey);
                }
                break;
            }
            case 2:
                LogHelper.log(((RequestHolder) target).value);
                break;
            case 3: {
                ((PermissionResponder) target).invoke();
                break;
            }
            // The tracker's current scroll state is passed to its consumer.
            default: {
                ScrollStateTracker tracker = (ScrollStateTracker) target;
                tracker.scrollStateConsumer.accept(tracker.scrollState);
                break;
            }
        }
    }
}
