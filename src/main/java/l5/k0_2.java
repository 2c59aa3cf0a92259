package l5;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/**
 * View helpers for insets. a keeps per-view data that callers only touch to load the class.
 */
public final class k0_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private k0_2() {
    }

    /** Lets the view apply the insets itself and returns what it leaves. */
    public static t1_2 i(View view, t1_2 insets) {
        WindowInsets platform = insets.toCompat().toWindowInsets();
        if (platform == null) {
            return insets;
        }
        WindowInsets result = view.onApplyWindowInsets(platform);
        return result.equals(platform) ? insets : new t1_2(WindowInsetsCompat.toWindowInsetsCompat(result, view));
    }
}
