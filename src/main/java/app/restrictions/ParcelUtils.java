package app.restrictions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * How one background restriction is shown and lifted: its label (from the app), the intent that
 * opens its system setting (from the app and the launcher; null when there is none) and the key
 * that records that the driver was sent there.
 */
public final class ParcelUtils {

    public final Function1 labelFunction;
    public final Function2 intentFactory;
    public final String prefKey;

    public ParcelUtils(Function1 labelFunction, Function2 intentFactory, String prefKey) {
        this.labelFunction = labelFunction;
        this.intentFactory = intentFactory;
        this.prefKey = prefKey;
    }
}
