/*
 * A WrapperBase subclass that only passes its value to the superclass constructor.
 */
package wrappers;

import app.dispatch2.WrapperBase;

public final class ObjectWrapper extends WrapperBase {

    public ObjectWrapper(Object value) {
        super(value);
    }
}
