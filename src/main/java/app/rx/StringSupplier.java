/*
 * Derives a value from one string by kind: kinds 0 and 2 give the string itself, kind 1 prefixes
 * it with a tag through StringTrimmer.concat, and any other kind wraps it in a ThreeDsFocusEvent
 * for OPEN_LINK.
 */
package app.rx;

import java.util.function.Supplier;

import app.money.StringTrimmer;

import app.event.CvvDialogEvent;
import app.event.ThreeDsFocusEvent;

public final class StringSupplier implements Supplier {
    public final String value;
    public final int kind;

    public StringSupplier(String str, int type) {
        this.kind = type;
        this.value = str;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return this.value.toString();
            }
            case 1: {
                return StringTrimmer.concat("onTextReceivedCRx: ", this.value);
            }
            case 2: {
                return this.value;
            }
        }
        return new ThreeDsFocusEvent(CvvDialogEvent.OPEN_LINK, this.value);
    }
}
