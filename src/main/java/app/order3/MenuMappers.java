package app.order3;

import java.util.Optional;

import android.util.Log;

/**
 * The side menu's mappers, chosen by kind: 23 the ladder screen's result and 24 the ladder info
 * as an Optional (empty when there is none); 22 takes the update recommendation's answer.
 */
public final class MenuMappers implements p60.h_2<Object, Object>, p60.f_2<Object> {
    public final int kind;

    public MenuMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 23 || kind == 24) {
            return Optional.ofNullable(value);
        }
        throw new IllegalStateException("Unknown mapper kind " + kind);
    }

    @Override
    public void accept(Object value) {
        if (kind == 22) {
            // guess: the recommendation service shows it; the menu only notes the answer.
            Log.d("SideMenu", "Update recommendation: " + value);
            return;
        }
        throw new IllegalStateException("Unknown consumer kind " + kind);
    }
}
