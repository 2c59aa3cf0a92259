package app.expressions;

import an.Config;

/**
 * One expression of a payment configuration's card metadata, named by its key.
 */
public final class ExpressionItem extends Config {
    public ExpressionItem(String key) {
        super(key);
    }
}
