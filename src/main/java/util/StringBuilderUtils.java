package util;

import com.google.android.gms.internal.measurement.k4_2;
import printing.LogBuilder;
import printoptions.PrintOptions;

/** Helpers for the text that messages print themselves into. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /**
     * A field printer that goes on in target after what a parent class printed into printed: the
     * first field it prints is preceded by the separator when the parent printed any field.
     */
    public static k4_2 appendSeparator(LogBuilder printed, String separator, LogBuilder target, PrintOptions options) {
        String text = printed.toString();
        boolean continued = !text.isEmpty() && !text.endsWith("{");
        return new k4_2(target, options, continued);
    }

    /** Shows the design's icon of the name in the binder; a null name hides the icon. */
    public static void loadIcon(app.icons.IconModel icons, String name, app.binders.IconBinder binder) {
        binder.setIcon(name == null ? 0 : icons.icon(name).drawable);
    }
}
