/*
 * Maps a stream value to an event emitted through the MultiHolder, with the kind choosing the
 * event. The result of apply is whatever emit returns.
 */
package app.driver.flow;

import app.ui.actions.AmountConfirmAction;

import java.util.Optional;

import app.event.DatePickerEvent;

import app.event.DeleteVerificationEvent;

import app.holder.MultiHolder;

public final class AmountActionMapper implements p60.h_2 {
    public final int kind;
    public final MultiHolder holder;

    public AmountActionMapper(final MultiHolder holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 0: {
                // An empty Optional is emitted as a null payload, and an input that is not an
                // Optional fails the cast.
                Object value = ((Optional)o).orElse(null);
                return this.holder.emit(DatePickerEvent.DATE_CHANGED, value);
            }
            case 1: {
                Object value = ((Optional)o).orElse(null);
                return this.holder.emit(DeleteVerificationEvent.CHECK_VERIFICATION_CODE, value);
            }
            default: {
                final MultiHolder holder = this.holder;
                final AmountConfirmAction change_AMOUNT = AmountConfirmAction.CHANGE_AMOUNT;
                // Every kind other than 0 and 1 expects a Long amount here rather than an
                // Optional.
                final Long set_amount = (Long)o;
                return holder.emit(change_AMOUNT, set_amount);
            }
        }
    }
}
