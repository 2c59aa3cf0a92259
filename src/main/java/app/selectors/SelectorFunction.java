package app.selectors;

import app.money.ValuePair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Functions of the navigation settings; kind picks one. 1: a value as a present Optional.
 * 2: the navigation apps with the selected one (an Optional) into the list to show, each app
 * paired with whether it is the selected one.
 */
public final class SelectorFunction implements p60.h_2<Object, Object>, p60.c_2<Object, Object, Object> {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown function kind " + kind);
        }
        return Optional.of(value);
    }

    @Override
    public Object apply(Object apps, Object selected) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown function kind " + kind);
        }
        Object chosen = ((Optional<?>) selected).orElse(null);
        List<ValuePair> items = new ArrayList<>();
        for (Object app : (Collection<?>) apps) {
            items.add(new ValuePair(app, app.equals(chosen)));
        }
        return items;
    }
}
