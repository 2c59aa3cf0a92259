package app.sources;

import app.emitter.SignalEmitter;
import app.source.SourceOnSubscribe;
import app.streams.EventStream;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * A Single whose value a callback delivers (kind 0, create): on each subscription onSubscribe is
 * given an emitter, and the value or error it sends ends the Single.
 */
public final class CallbackSource extends m60.t_2 implements EventStream {
    public final SourceOnSubscribe onSubscribe;
    public final int kind;

    public CallbackSource(SourceOnSubscribe onSubscribe, int kind) {
        this.onSubscribe = onSubscribe;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(m60.u_2 observer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown source kind " + kind);
        }
        Single.create(emitter -> onSubscribe.subscribe(new Emitter(emitter))).subscribe(observer);
    }

    /** The emitter onSubscribe sends the value through. */
    private static final class Emitter implements SignalEmitter {
        private final SingleEmitter<Object> emitter;

        Emitter(SingleEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public void onSuccess(Object value) {
            emitter.onSuccess(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }
    }
}
