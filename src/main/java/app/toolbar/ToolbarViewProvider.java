/*
 * Lazily supplies one toolbar item chosen by type. Types 0–2 look up the left icon button, the
 * title and the right button views inside the SmartAlignToolbar. Type 3 returns the size_L
 * dimension as a Float, 4 and 5 the small and medium text sizes as whole-pixel Integers, and any
 * other type one scaled pixel. Each invoke repeats the lookup, and callers must cast the Object
 * result to the type their case returns.
 */
package app.toolbar;

import android.util.TypedValue;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanviren.taxi.design.customviews.toolbar.SmartAlignToolbar;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class ToolbarViewProvider implements Function0 {
    public final SmartAlignToolbar toolbar;
    /**
     * Fixed at construction; it picks the single item this instance returns.
     */
    public final int type;

    public ToolbarViewProvider(SmartAlignToolbar smartAlignToolbar, int i) {
        this.type = i;
        this.toolbar = smartAlignToolbar;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = SmartAlignToolbar.stableFlags;
                // findViewById returns null when the id is not inside this toolbar, so the result
                // may be null.
                return (ImageButton) this.toolbar.findViewById(R.id.toolbar_icon_left);
            case 1:
                int i2 = SmartAlignToolbar.stableFlags;
                return (AppCompatTextView) this.toolbar.findViewById(R.id.toolbar_title);
            case 2:
                int i3 = SmartAlignToolbar.stableFlags;
                return (AppCompatTextView) this.toolbar.findViewById(R.id.toolbar_button_right);
            case 3:
                int i4 = SmartAlignToolbar.stableFlags;
                // getDimension keeps the fraction, unlike the pixel-size cases below, which round
                // to whole pixels.
                return this.toolbar.getResources().getDimension(R.dimen.size_L);
            case 4:
                int i5 = SmartAlignToolbar.stableFlags;
                return this.toolbar.getResources().getDimensionPixelSize(R.dimen.text_size_S);
            case 5:
                int i6 = SmartAlignToolbar.stableFlags;
                return this.toolbar.getResources().getDimensionPixelSize(R.dimen.text_size_M);
            default:
                int i7 = SmartAlignToolbar.stableFlags;
                // One scaled pixel, never less than 1.
                int applyDimension = (int) TypedValue.applyDimension(2, 1.0f, this.toolbar.getResources().getDisplayMetrics());
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP. The cast truncates, so at scaledDensity
                // 2.75 one sp gives 2.75 and then 2, and a value below 1, such as 0.9, is raised
                // to 1.
                return applyDimension < 1 ? 1 : applyDimension;
        }
    }

}
