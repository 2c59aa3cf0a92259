package callbacks;

import java.util.function.Consumer;

/**
 * A listener whose kind says what it listens to. Kind 19 listens to the transformation info of a
 * camera surface request (second) fed to a frame processor (first): the latest info is kept for
 * the processor to read when it renders.
 */
public final class TaggedCallback implements Consumer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public volatile Object latest;

    public TaggedCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object info) {
        if (kind != 19) {
            throw new IllegalStateException("Unknown callback kind " + kind);
        }
        latest = info;
    }
}
