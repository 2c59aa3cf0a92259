/*
 * Exposes one device build property as a script function that takes no arguments. The constructor
 * picks the property from kind and caches it in value, and apply only checks its arguments and
 * wraps that cached string, so each call returns the same text.
 */
package tagmanager;

import android.os.Build;
import common.Preconditions;
import runtime.EvaluationContext;

public final class BuildPropertyFunction implements Function {

    public final int kind;

    public final String value;

    // Kind 1 reports the device model, any other kind the brand.
    public BuildPropertyFunction(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                value = Build.MODEL;
                break;
            default:
                value = Build.BRAND;
                break;
        }
    }

    @Override
    public Value apply(EvaluationContext context, Value... args) {
        switch (kind) {
            case 0:
                // Both branches require a non-null, empty argument array, and checkArgument
                // rejects any call that passes an argument.
                Preconditions.checkArgument(args != null);
                Preconditions.checkArgument(args.length == 0);
                return new JsString(value);
            default:
                Preconditions.checkArgument(args != null);
                Preconditions.checkArgument(args.length == 0);
                return new JsString(value);
        }
    }
}
