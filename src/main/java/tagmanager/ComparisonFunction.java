/*
 * Evaluates a numeric comparison of exactly two arguments and returns the answer as a JsBoolean.
 * The operator code chosen at construction selects >=, >, <= or <, and any input that cannot be
 * turned into a number yields false.
 */
package tagmanager;

import nb.Preconditions;
import rl.EvaluationContext;

public final class ComparisonFunction extends BaseFunction {
    // 0: >=, 1: >, 2: <=, anything else: <
    public final int operator;

    public ComparisonFunction(int operator) {
        this.operator = operator;
    }

    @Override // tagmanager.BaseFunction
    public final Value evaluate(EvaluationContext context, Value... args) {
        double d1;
        double d2;
        // Any argument count other than two fails this check before either value is converted.
        Preconditions.checkArgument(args.length == 2);
        try {
            d1 = Conversions.toNumber(args[0]);
            d2 = Conversions.toNumber(args[1]);
        } catch (IllegalArgumentException e) {
            return new JsBoolean(Boolean.FALSE);
        }
        // NaN on either side gives false for every operator, so even NaN >= NaN with operator 0
        // returns false.
        if (Double.isNaN(d1) || Double.isNaN(d2)) {
            return new JsBoolean(Boolean.FALSE);
        }
        boolean z = false;
        // With operator 1 and arguments 3 and 3 the result is false, while operator 0 with the
        // same pair gives true.
        switch (this.operator) {
            case 0:
                if (d1 >= d2) {
                    z = true;
                    break;
                }
                break;
            case 1:
                if (d1 > d2) {
                    z = true;
                    break;
                }
                break;
            case 2:
                if (d1 <= d2) {
                    z = true;
                    break;
                }
                break;
            // Every code other than 0, 1 and 2, such as 3 or -1, lands here and means <.
            default:
                if (d1 < d2) {
                    z = true;
                    break;
                }
                break;
        }
        return new JsBoolean(z);
    }
}
