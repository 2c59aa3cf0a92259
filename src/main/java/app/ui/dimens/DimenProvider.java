/*
 * Supplies a pixel size from resources, chosen by mode and read again on every invoke. Modes 0, 2
 * and 4 give size_S. Modes 1, 3 and every other value, negative ones included, give size_L.
 */
package app.ui.dimens;

import android.content.res.Resources;

import express.libya.driver.R;
import kotlin.jvm.functions.Function0;

/**
 * @noinspection ALL
 */
public final class DimenProvider implements Function0 {
    public final Resources resources;

    public DimenProvider(Resources resources, int mode) {
        this.mode = mode;
        this.resources = resources;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // getDimensionPixelOffset truncates the dimension to whole pixels. The int is
                // boxed because Function0 returns an Object.
                return this.resources.getDimensionPixelOffset(R.dimen.size_S);
            case 1:
                return this.resources.getDimensionPixelOffset(R.dimen.size_L);
            case 2:
                return this.resources.getDimensionPixelOffset(R.dimen.size_S);
            case 3:
                return this.resources.getDimensionPixelOffset(R.dimen.size_L);
            case 4:
                return this.resources.getDimensionPixelOffset(R.dimen.size_S);
            default:
                return this.resources.getDimensionPixelOffset(R.dimen.size_L);
        }
    }

    public final int mode;
}
