/*
 * Holds one Validator in a final field set at construction.
 */
package app.payment4;

import app.booking.Validator;

public final class ServiceHolder {
    public final Validator validator;

    public ServiceHolder(Validator validator) {
        this.validator = validator;
    }
}
