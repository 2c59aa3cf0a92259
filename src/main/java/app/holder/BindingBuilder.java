package app.holder;

import java.util.function.BiFunction;
import java.util.function.Function;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * A MultiHolder that collects a screen model's inputs under the names screen controllers use.
 */
public final class BindingBuilder extends MultiHolder {

    public BindingBuilder(Object owner, BiFunction eventFactory) {
        super(owner, eventFactory);
    }

    /** Each value of the field is sent as the payload. */
    public void bindValue(Object field, Enum type) {
        subscribeToStream(field, type);
    }

    /** A search query: sent once it stays 300 ms unchanged. */
    public void bindQuery(Object field, Enum type) {
        subscribeWithTimeout(field, type);
    }

    /** Each text of the field is sent, after onChanged runs. */
    public void bindText(Object field, Enum type, Runnable onChanged) {
        subscribeWithRunnable(field, type, onChanged);
    }

    /** Each value of the stream goes through mapper and is sent as the payload. */
    public void bindStream(ObservableSource stream, Enum type, Function mapper) {
        subscribeWithMapping(stream, type, mapper);
    }
}
