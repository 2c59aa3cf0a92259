/*
 * Adapts one emitter into a value consumer whose kind fixes how each value is forwarded: 0 sends a
 * DeviceInfoResponse as success, 1 sends a Throwable as an error, and any other kind sends an
 * AuxiliaryResponse as success.
 */
package app.session3;

import app.api.AuxiliaryResponse;
import app.api.DeviceInfoResponse;



import app.functions.ValueConsumer;

public final class ResultObserverAdapter implements ValueConsumer {
    public final m70.f_2 observer;
    public final int kind;

    public ResultObserverAdapter(m70.f_2 observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final void accept(Object value) {
        int destToId = this.kind;

        // A value of another type than the kind expects throws ClassCastException.
        if (destToId != 0) {
            if (destToId != 1) {
                m70.f_2 executor = this.observer;
                executor.onSuccess((AuxiliaryResponse) value);

            } else {
                m70.f_2 executor = this.observer;
                executor.onError((Throwable) value);
            }
        } else {
            m70.f_2 executor = this.observer;
            executor.onSuccess((DeviceInfoResponse) value);

        }
    }
}
