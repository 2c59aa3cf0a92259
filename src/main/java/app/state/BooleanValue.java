/*
 * Holds one boolean fixed at construction; getValue returns it boxed for w2_2.
 */
package app.state;

import e2.w2_2;

public final class BooleanValue implements w2_2 {

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
