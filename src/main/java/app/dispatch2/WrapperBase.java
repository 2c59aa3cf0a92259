package app.dispatch2;

/**
 * Base of the app's wrapper types: a value object around one wrapped record, kept in target.
 * Holders built without a record keep null there.
 */
public class WrapperBase extends AttributeWrapper {
    public WrapperBase() {
        super(null);
    }

    public WrapperBase(Object target) {
        super(target);
    }
}
