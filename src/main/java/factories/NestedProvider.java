package factories;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.tracking.Tracker;

import dispatch.Dispatcher;

import app.providers.Provider2;

import tj.Host;

import app.di.MessageRouter;

/**
 * appModule is cast per index: 0 expects a Host, 1 a Tracker (whose name provider gives the
 * dispatcher the preferences store reads the server's responses from), any other index an
 * AppComponent. A mismatched pairing throws ClassCastException only when get runs.
 */
public final class NestedProvider implements Provider2 {

    public final Object appModule;
    public final int index;

    public NestedProvider(Object appModule, int index) {
        this.appModule = appModule;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                MessageRouter value = (MessageRouter) ((Provider2) ((Host) appModule).routerProvider).get();
                ld_2.a(value);
                return value;
            }
            case 1: {
                Dispatcher value1 = (Dispatcher) ((Provider2) ((Tracker) appModule).name).get();
                ld_2.a(value1);
                return value1;
            }
            default: {
                String value2 = (String) ((AppComponent) appModule).eventBus.get();
                ld_2.a(value2);
                return value2;
            }
        }
    }
}
