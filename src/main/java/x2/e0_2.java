package x2;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Compose colour helpers merged into one class: b packs an ARGB int into a Compose Color value
 * (the long a Color is passed as).
 */
public class e0_2 {

    public static long b(int argb) {
        return ColorKt.Color(argb);
    }
}
