package background;

import android.util.Log;

import app.di.AppComponent;

/**
 * Sees each enabled state of the background work on its way to the app graph (component); kind 1
 * is the background controller's.
 */
public final class ComponentConsumer implements p60.f_2<Object> {
    public final AppComponent component;
    public final int kind;

    public ComponentConsumer(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public void accept(Object state) {
        // guess: the state is only logged on its way.
        Log.d("ComponentConsumer", "Background work enabled: " + state);
    }
}
