package m60;

import java.util.concurrent.TimeUnit;

/**
 * A worker of a scheduler (s_2): runs the tasks given to b one at a time, in order. Disposing it
 * (a) drops every task not yet run.
 */
public abstract class r_2 implements n60.c_2 {

    /** Runs the task after the delay; the result cancels it. */
    public abstract n60.c_2 b(Runnable task, long delay, TimeUnit unit);

}
