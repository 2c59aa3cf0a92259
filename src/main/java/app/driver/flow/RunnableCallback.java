/*
 * Runs one Runnable when used either as a consumer or as a Task continuation. As a continuation it
 * then returns an already completed Task with a null result.
 */
package app.driver.flow;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RunnableCallback implements p60.f_2, Continuation {
    public final Runnable action;

    public RunnableCallback(final Runnable action) {
        this.action = action;
    }

    @Override
    public void accept(final Object o) {
        this.action.run();
    }

    @Override
    public Object then(final Task task) {
        this.action.run();
        return Tasks.forResult((Object)null);
    }
}
