/*
 * Mapping function that ignores its input and reads the value source again each time. Mode 0
 * returns firstValue and every other mode returns secondValue, each wrapped by Optional.ofNullable
 * so that null becomes empty. PaymentCoordinator uses both modes.
 */
package app.payment4;

import app.rx.SharedInstance;
import app.values.ValueSource;

import java.util.Optional;

public final class OptionalMapper implements p60.h_2 {
    public final int mode;
    public final ValueSource source;

    public OptionalMapper(ValueSource valueSource, int mode) {
        this.mode = mode;
        this.source = valueSource;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.mode) {
            case 0:
                SharedInstance sharedInstance = (SharedInstance) obj;
                return Optional.ofNullable(this.source.firstValue());
            default:
                SharedInstance sharedInstance2 = (SharedInstance) obj;
                return Optional.ofNullable(this.source.secondValue());
        }
    }
}
