/*
 * Gives scripts one of two device descriptions as a no-argument function. The no-argument
 * constructor yields a manufacturer-and-model name, and the Context constructor yields the current
 * screen size. The context and metrics fields are typed Object because what they hold depends on
 * kind, and apply casts them back to match.
 */
package tagmanager;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import common.Preconditions;
import runtime.EvaluationContext;
import strings.StringUtils;

public final class DeviceDescriptionFunction implements Function {

    public final int kind;
    public final Object context;
    public final Object metrics;

    public DeviceDescriptionFunction() {
        kind = 0;
        context = Build.MANUFACTURER;
        metrics = Build.MODEL;
    }

    public DeviceDescriptionFunction(Context context) {
        kind = 1;
        this.context = context;
        metrics = new DisplayMetrics();
    }

    @Override
    public Value apply(EvaluationContext evalContext, Value... args) {
        switch (kind) {
            case 0:
                Preconditions.checkArgument(args != null);
                Preconditions.checkArgument(args.length == 0);
                String manufacturer;
                String concat;
                String model;
                // For kind 0, metrics holds the model and context holds the manufacturer, both
                // read once at construction.
                model = (String) metrics;
                manufacturer = (String) context;
                // Prefix the model with the manufacturer unless it already starts with it.
                if (!model.startsWith(manufacturer) && !manufacturer.equals("unknown")) {
                    concat = StringUtils.concat(manufacturer, " ", model);
                } else {
                    concat = model;
                }
                return new JsString(concat);

            default:
                DisplayMetrics metrics;
                metrics = ((DisplayMetrics) this.metrics);
                Preconditions.checkArgument(args != null);
                Preconditions.checkArgument(args.length == 0);
                ((WindowManager) ((Context) context).getSystemService("window")).getDefaultDisplay()
                        .getMetrics(metrics);
                return new JsString("" + metrics.widthPixels + "x" + metrics.heightPixels);
        }
    }
}
