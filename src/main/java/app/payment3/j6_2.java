package app.payment3;

/** Text sizes: b is the given number of scale-independent pixels as a packed TextUnit. */
public final class j6_2 {

    private j6_2() {
    }

    public static long b(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
