package ui;

import java.util.ArrayDeque;

public final class TaskQueue {
    public final ArrayDeque queue;

    public TaskQueue(int kind) {
        switch (kind) {
            case 1:
                {
                    // reading the table makes sure its class is initialized
                    char[] chars = g9.CharTable.values;
                    this.queue = new ArrayDeque(0);
                    return;
                }
            default:
                this.queue = new ArrayDeque();
                return;
        }
    }

    /**
     * Clears value and label first so a pooled item keeps no old references.
     */
    public synchronized void recycle(j8.AppInfo navigableListItem) {
        navigableListItem.value = null;
        navigableListItem.label = null;
        queue.offer(navigableListItem);
    }

    // Runs the task at once only when nothing was queued before it.
    public void post(Runnable runnable) {
        boolean z = true;
        ArrayDeque arrayDeque = this.queue;
        if (arrayDeque.size() != 0) {
            z = false;
        }
        // ArrayDeque rejects null, so a null task throws here before anything runs.
        arrayDeque.add(runnable);
        if (z) {
            runnable.run();
        }
    }
}
