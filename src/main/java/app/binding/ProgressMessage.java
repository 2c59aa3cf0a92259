package app.binding;

import java.util.function.Supplier;

import strings.DataSource;

/**
 * Text of a progress indicator, read from the app strings (a strings.DataSource) when it is
 * shown. Kind 1 is the wait message; any other kind the wait title.
 */
public final class ProgressMessage implements Supplier<String> {
    public final Object texts;
    public final int kind;

    public ProgressMessage(Object texts, int kind) {
        this.texts = texts;
        this.kind = kind;
    }

    @Override
    public String get() {
        DataSource strings = (DataSource) texts;
        return kind == 1 ? strings.waitMessage() : strings.waitTitle();
    }
}
