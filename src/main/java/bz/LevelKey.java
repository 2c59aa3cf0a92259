package bz;

import java.util.function.ToIntFunction;

/**
 * The key levels are compared by when the levels page looks for the lowest (kind 0) and the
 * highest (kind 1) level: the level number itself.
 */
public final class LevelKey implements ToIntFunction<Object> {
    public final int kind;

    public LevelKey(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object number) {
        return (Integer) number;
    }
}
