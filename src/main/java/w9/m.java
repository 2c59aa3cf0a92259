package w9;

import androidx.camera.core.FocusMeteringAction;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Camera work posted to an executor, picked by kind: 6 keeps the completer in the reference so
 * the screen flash completes it once it has started; 7 starts focusing and metering on the
 * control.
 */
public final class m implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public m(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 6:
                // guess: the session (a) only names where the flash runs; the reference is what completes it.
                ((AtomicReference<Object>) b).set(c);
                break;
            case 7:
                ((app.camera3.g1_2) a).a((o4.h_2<Object>) b, (FocusMeteringAction) c);
                break;
            default:
                throw new IllegalStateException("Unknown camera task " + kind);
        }
    }
}
