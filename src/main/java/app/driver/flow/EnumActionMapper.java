/*
 * Emits the action fixed at construction through the MultiHolder, with a payload taken from the
 * input or left null, and returns whatever emit returns.
 */
package app.driver.flow;

import java.util.Optional;

import app.holder.MultiHolder;

public final class EnumActionMapper implements p60.h_2 {
    public final int kind;
    public final MultiHolder holder;
    public final Enum action;

    public EnumActionMapper(final MultiHolder holder, final Enum action, final int kind) {
        this.kind = kind;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                // Every kind except 0, including kinds outside 1 to 3, unwraps an Optional input
                // and emits null when it is empty.
                Object value = ((Optional)o).orElse(null);
                return this.holder.emit(this.action, value);
            }
            case 0: {
                // Kind 0 ignores its input and always emits a null payload.
                return this.holder.emit(this.action, null);
            }
            case 1: {
                Object value = ((Optional)o).orElse(null);
                return this.holder.emit(this.action, value);
            }
            case 2: {
                Object value = ((Optional)o).orElse(null);
                return this.holder.emit(this.action, value);
            }
            case 3: {
                Object value = ((Optional)o).orElse(null);
                return this.holder.emit(this.action, value);
            }
        }
    }
}
