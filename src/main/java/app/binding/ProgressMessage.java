package app.binding;

import java.util.function.Supplier;

import strings.DataSource;

/** Text of a progress indicator, read from the strings when shown. Kind 1 is the wait message. */
public final class ProgressMessage implements Supplier<String> {
    public final DataSource texts;
    public final int kind;

    public ProgressMessage(DataSource texts, int kind) {
        this.texts = texts;
        this.kind = kind;
    }

    @Override
    public String get() {
        if (kind == 1) {
            return texts.waitMessage();
        }
        return texts.waitTitle();
    }
}
