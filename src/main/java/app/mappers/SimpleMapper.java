package app.mappers;

import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * A step of a request's stream, chosen by kind: 28 turns a route response into the Single of its
 * route list (flatMap); 19 sees the address the fallback geocoder found (doOnSuccess).
 */
public final class SimpleMapper implements p60.h_2<Object, Object>, p60.f_2<Object> {

    public final int kind;

    public SimpleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // guess: a response that is already a list is the route; any other is a one-route list.
        List<?> routes = value instanceof List ? (List<?>) value : Collections.singletonList(value);
        return m60.t_2.f(routes);
    }

    @Override
    public void accept(Object value) {
        // guess: the fallback's result is only logged.
        Log.d("SimpleMapper", "Geocoded by the fallback geocoder (" + kind + "): " + value);
    }
}
