/*
 * Immutable value holding the four resource values a screen is created from: the main layout, the
 * offer container header layout, and the action slider's background and content colours. equals,
 * hashCode and toString all cover the same four fields, so two instances with equal fields compare
 * equal and hash alike.
 */
package app.driver.ui;

import app.camera3.StringFormatter;

public final class ScreenCreationParams {
    public final int mainLayoutId;
    public final int offerContainerHeaderLayoutId;
    public final int actionSliderColor;
    public final int actionSliderContentColor;

    public ScreenCreationParams(int i, int i2, int i3, int i4) {
        this.mainLayoutId = i;
        this.offerContainerHeaderLayoutId = i2;
        this.actionSliderColor = i3;
        this.actionSliderContentColor = i4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof ScreenCreationParams)) {
            return false;
        }
        ScreenCreationParams screenCreationParams = (ScreenCreationParams) obj;
        // All four ints must match; for example (1, 2, 3, 4) equals another (1, 2, 3, 4) but not
        // (1, 2, 4, 3).
        return this.mainLayoutId == screenCreationParams.mainLayoutId && this.offerContainerHeaderLayoutId == screenCreationParams.offerContainerHeaderLayoutId && this.actionSliderColor == screenCreationParams.actionSliderColor && this.actionSliderContentColor == screenCreationParams.actionSliderContentColor;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so mainLayoutId enters as its value times 31,
        // and the other fields are folded in through HashCodes.combine with 31 as the third
        // argument, contentColor last.
        return Integer.hashCode(this.actionSliderContentColor) + hashing.HashCodes.combine(this.actionSliderColor, hashing.HashCodes.combine(this.offerContainerHeaderLayoutId, Integer.hashCode(this.mainLayoutId) * 31, 31), 31);
    }

    public final String toString() {
        // The remaining field value and the closing parenthesis are appended after the labels
        // passed to StringFormatter.start.
        StringBuilder builder = StringFormatter.start("ScreenCreationParams(mainLayoutId=", this.mainLayoutId, ", offerContainerHeaderLayoutId=", this.offerContainerHeaderLayoutId, ", actionSliderColor=");
        builder.append(this.actionSliderColor);
        builder.append(", actionSliderContentColor=");
        builder.append(this.actionSliderContentColor);
        builder.append(")");
        return builder.toString();
    }
}
