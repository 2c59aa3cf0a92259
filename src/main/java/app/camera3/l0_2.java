package app.camera3;

import java.util.concurrent.Executor;

/** A capture session; c is the executor its work runs on. */
public class l0_2 {
    public final Executor c;

    public l0_2(Executor c) {
        this.c = c;
    }
}
