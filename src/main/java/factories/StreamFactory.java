package factories;

import java.util.function.Function;

/**
 * Makes the stream kept under a key the first time the key is asked for. Kind 21 is an order's
 * stream: it replays the latest order to screens that subscribe later.
 */
public final class StreamFactory implements Function<Object, m60.m> {
    public final int kind;

    public StreamFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public m60.m apply(Object key) {
        if (kind == 21) {
            return m70.b_2.E();
        }
        return new m70.PublishSubject<>();
    }
}
