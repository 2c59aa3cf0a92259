package app.payment3;

/**
 * Text sizes: b (an int) and a (a double) are the given number of scale-independent pixels as a
 * packed TextUnit.
 */
public final class j6_2 {

    private j6_2() {
    }

    public static long b(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    public static long a(double value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
