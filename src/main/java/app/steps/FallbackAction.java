package app.steps;

import java.util.function.Function;

/**
 * What a screen opened through a flow runner gives back when it closes (the onResult of
 * FlowRunner.run): kind names the opener (20 the phone sign-in, 24 the feedback topics), context
 * is the screen context it opened from.
 */
public final class FallbackAction implements Function<Object, Object> {
    public final Object context;
    public final int kind;

    public FallbackAction(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    // Each opener reads the closed screen itself (OptionalFieldExtractor 1 and 5 after kinds 20 and
    // 24), so the result goes on as it is.
    @Override
    public Object apply(Object result) {
        return result;
    }
}
