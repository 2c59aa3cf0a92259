/*
 * Immutable pair of a string code and an ExpiryDate payload, both set once in the constructor.
 */
package app.event;

import app.expiry.ExpiryDate;

public final class ActionResult {
    public final String code;
    public final ExpiryDate payload;

    public ActionResult(String code, ExpiryDate payload) {
        this.code = code;
        this.payload = payload;
    }
}
