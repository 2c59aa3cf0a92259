package app.region;

import java.util.function.Supplier;

/**
 * An item of the region picker: the value it stands for and the label shown for it (read when
 * shown, so it follows the current language).
 */
public final class ParcelUtils {

    public final Object value;
    public final Supplier<String> label;

    public ParcelUtils(Object value, Supplier<String> label) {
        this.value = value;
        this.label = label;
    }
}
