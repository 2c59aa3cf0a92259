package app.session3;

import app.api.AuxiliaryResponse;
import app.api.DeviceInfoResponse;

import app.emitter.ResultEmitter;

import app.functions.ValueConsumer;

public final class ResultObserverAdapter implements ValueConsumer {
    public final ResultEmitter observer;
    public final int kind;

    public ResultObserverAdapter(ResultEmitter observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 forwards a DeviceInfoResponse as success, and kind 1 forwards a Throwable as
        // error. Any other kind forwards an AuxiliaryResponse as success. A value of the wrong
        // type throws ClassCastException.
        int destToId = this.kind;

        if (destToId != 0) {
            if (destToId != 1) {
                ResultEmitter executor = this.observer;
                executor.onSuccess((AuxiliaryResponse) value);

            } else {
                ResultEmitter executor = this.observer;
                executor.onError((Throwable) value);
            }
        } else {
            ResultEmitter executor = this.observer;
            executor.onSuccess((DeviceInfoResponse) value);

        }
    }
}
