package combine;

import java.util.Arrays;

import io.reactivex.rxjava3.functions.Function4;

/**
 * Combines the latest values of four sources of a shared state into one, chosen by kind. Kind 22
 * gives the four values as a list in source order.
 */
public final class CombineFunction implements Function4<Object, Object, Object, Object, Object> {
    public final Object owner;
    public final int kind;

    public CombineFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second, Object third, Object fourth) {
        return Arrays.asList(first, second, third, fourth);
    }
}
