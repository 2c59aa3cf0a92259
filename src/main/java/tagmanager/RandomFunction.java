/*
 * Returns a random whole number between bounds taken from the first two arguments. When an
 * argument is missing or unusable, it falls back to 0 and the largest int value.
 */
package tagmanager;

import rl.EvaluationContext;

public final class RandomFunction extends BaseFunction {
    public static final JsNumber MIN_VALUE = new JsNumber(0.0d);
    public static final JsNumber MAX_VALUE = new JsNumber(2.147483647E9d);

    @Override // tagmanager.BaseFunction
    public final Value evaluate(EvaluationContext context, Value... args) {
        Value value2;
        Value value1;
        int length = args.length;
        if (length > 0) {
            value1 = args[0];
        } else {
            value1 = MIN_VALUE;
        }
        if (length > 1) {
            value2 = args[1];
        } else {
            value2 = MAX_VALUE;
        }
        // Uses the given bounds only when both are valid, comparable numbers
        double min = 0.0d;
        double max = 2.147483647E9d;
        // If any of these tests fails, both defaults are used, even when one of the arguments was
        // a valid number.
        if (!(!(value1 instanceof JsNumber) || Double.isNaN(((JsNumber) value1).value.doubleValue()) || !(value2 instanceof JsNumber) || Double.isNaN(((JsNumber) value2).value.doubleValue()) || !Conversions.areComparable(value1, value2))) {
            min = ((JsNumber) value1).value.doubleValue();
            max = ((JsNumber) value2).value.doubleValue();
        }
        // Math.random falls in [0, 1), is scaled to [min, max) and then rounded. With min 1 and
        // max 3, the draw is 1, 2 or 3, and 3 comes only from the top quarter of that range.
        return new JsNumber((double) Math.round((Math.random() * (max - min)) + min));
    }
}
