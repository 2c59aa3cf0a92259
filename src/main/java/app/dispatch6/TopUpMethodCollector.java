/*
 * Gathers TopUpMethodItem values through accept into the list given at construction, which is not
 * copied. apply_2 then ignores its input and reports on that list, so every accept must happen
 * before apply_2. An empty list yields an IllegalArgumentException passed to m60.h_2.h.
 */
package app.dispatch6;

import app.api.TopUpMethod;
import app.method.TopUpMethodItem;

import java.util.List;

public final class TopUpMethodCollector implements p60.h_2, p60.f_2 {
    public final List methods;

    public TopUpMethodCollector(List methods) {
        this.methods = methods;
    }

    @Override
    public void accept(Object item) {
        this.methods.add((TopUpMethodItem) item);
    }

    @Override
    public Object apply_2(Object ignored) {
        List methods = this.methods;
        // only a single collected method is emitted, several give an empty result
        Object result = !methods.isEmpty() ? m60.h_2.m(methods.size() == 1 ? (TopUpMethod) methods.get(0) : null) : m60.h_2.h(new IllegalArgumentException("Empty topUp methods."));
        return result;
    }
}
