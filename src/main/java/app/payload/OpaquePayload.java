/*
 * A WrapperBase with no fields of its own; it only wraps the given object.
 */
package app.payload;

import app.dispatch2.WrapperBase;

public final class OpaquePayload extends WrapperBase {

    public OpaquePayload(Object obj) {
        super(obj);
    }
}
