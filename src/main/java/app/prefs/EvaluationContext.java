package app.prefs;

import app.common.ForwardingHandler;

/**
 * What rules are evaluated against: the preference values handed over through values.
 */
public final class EvaluationContext {

    public final ForwardingHandler values;

    public EvaluationContext(ForwardingHandler values) {
        this.values = values;
    }
}
