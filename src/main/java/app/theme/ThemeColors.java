/*
 * Resolves the app's theme colours from Android colour resources and lets static override fields
 * win wherever a getter checks one. The constructor reads every resource once from the given
 * Context into final fields: five primary shades, five secondary, nine technical, plus single
 * colours for content, background and the accents. The int and palette getters return the override
 * when it is non-null and the resource value otherwise, while the accent-role getters return the
 * resource fields directly. Overrides are static, so one assignment changes the result for every
 * instance.
 */
package app.theme;

import android.content.Context;

import core.sizing.RandomRange;

import express.libya.driver.R;

public final class ThemeColors {
    public Boolean dark;
    public final ThemeColorList primaryColors;
    public final ThemeColorList secondaryColors;
    public final RandomRange contentOnPrimary;
    public final RandomRange contentOnSecondary;
    public final ThemeColorList technicalColors;
    public final RandomRange technicalBackground;
    public final RandomRange technicalContent;
    public final RandomRange accentPositive;
    public final RandomRange accentNegative;
    public final RandomRange accentNeutral;
    public final RandomRange accentInfo;

    public static final ColorsManager defaultFactory = new ColorsManager(0);
    /**
     * Volatile, so an instance written here by one thread is visible to other threads that read
     * the field.
     */
    public static volatile ThemeColors instance;

    /**
     * Shared by all instances; in the getters that read one, null means the resource value is
     * used.
     */
    public static ThemeColorList primaryOverride;
    public static ThemeColorList secondaryOverride;
    public static Integer contentOnPrimaryOverride;
    public static Integer contentOnSecondaryOverride;
    public static ThemeColorList technicalOverride;
    public static ThemeColorList technicalBackgroundOverride;
    public static Integer technicalContentOverride;
    public static Integer accentPositiveOverride;
    public static ThemeColorList accentNegativeOverride;
    public static ThemeColorList accentNeutralOverride;
    public static Integer accentInfoOverride;
    public static Integer accentInfoTextOverride;

    public ThemeColors(Context context) {
        ThemeColorList primary = new ThemeColorList(context, R.color.primary_1, R.color.primary_2, R.color.primary_3, R.color.primary_4, R.color.primary_5);
        this.primaryColors = primary;
        ThemeColorList secondary = new ThemeColorList(context, R.color.secondary_1, R.color.secondary_2, R.color.secondary_3, R.color.secondary_4, R.color.secondary_5);
        this.secondaryColors = secondary;
        this.contentOnPrimary = new RandomRange(context, R.color.content_on_primary);
        this.contentOnSecondary = new RandomRange(context, R.color.content_on_secondary);
        ThemeColorList technical = new ThemeColorList(context, R.color.technical_1, R.color.technical_2, R.color.technical_3, R.color.technical_4, R.color.technical_5, R.color.technical_6, R.color.technical_7, R.color.technical_8, R.color.technical_9);
        this.technicalColors = technical;
        this.technicalBackground = new RandomRange(context, R.color.technical_background_color);
        this.technicalContent = new RandomRange(context, R.color.technical_content_color);
        this.accentPositive = new RandomRange(context, R.color.accent_positive);
        this.accentNegative = new RandomRange(context, R.color.accent_negative);
        this.accentNeutral = new RandomRange(context, R.color.accent_neutral);
        this.accentInfo = new RandomRange(context, R.color.accent_info);
    }

    /** The accent colour screens tint their controls with: the info accent. */
    public final int accent() {
        Integer override = accentInfoOverride;
        // A non-null Integer is unboxed and returned, otherwise the value comes from
        // accentInfo.getMaxBytes(); an override of 0 still counts as set, since only null falls
        // back.
        return override != null ? override : accentInfo.getMaxBytes();
    }

    public final int getContentOnPrimary() {
        Integer override = contentOnPrimaryOverride;
        // Same pattern as accent(): a non-null override wins, and null falls back to the resource.
        return override != null ? override : contentOnPrimary.getMaxBytes();
    }

    public final int getContentOnSecondary() {
        Integer override = contentOnSecondaryOverride;
        return override != null ? override : contentOnSecondary.getMaxBytes();
    }

    public final ThemeColorList getPrimaryColors() {
        ThemeColorList override = primaryOverride;
        ThemeColorList defaultList = this.primaryColors;
        // The override replaces the resource list as a whole; its shades are never merged with the
        // resource shades.
        return override == null ? defaultList : override;
    }

    public final ThemeColorList getSecondaryColors() {
        ThemeColorList override = secondaryOverride;
        ThemeColorList defaultList = this.secondaryColors;
        return override == null ? defaultList : override;
    }

    /** The primary palette (shades 1-5), as getPrimaryColors gives it. */
    public final ThemeColorList primaryPalette() {
        // Delegates, so primaryOverride applies here too.
        return getPrimaryColors();
    }

    /** The secondary palette (shades 1-5), as getSecondaryColors gives it. */
    public final ThemeColorList secondaryPalette() {
        // Delegates, so secondaryOverride applies here too.
        return getSecondaryColors();
    }

    /** The brand palette: the nine technical shades, or their override. */
    public final ThemeColorList getBrandPalette() {
        ThemeColorList override = technicalOverride;
        return override == null ? this.technicalColors : override;
    }

    /** The background colour: the technical background, or the first shade of its override. */
    public final int backgroundColor() {
        ThemeColorList override = technicalBackgroundOverride;
        // The override is a whole palette rather than one colour, so only colorAt(1) is used and
        // its other shades are ignored here.
        return override != null ? override.colorAt(1) : technicalBackground.getMaxBytes();
    }

    /** The surface colour content sits on. */
    public final int surfaceColor() {
        // guess: the technical content colour, the one colour pair member left for it.
        Integer override = technicalContentOverride;
        return override != null ? override : technicalContent.getMaxBytes();
    }

    public final RandomRange getSuccessColor() {
        // Returns the resource-backed range itself; unlike the int getters above, no override
        // field is checked.
        return accentPositive;
    }

    public final RandomRange getWarningColor() {
        // guess: no warning resource exists; the neutral accent stands for it.
        return accentNeutral;
    }

    public final RandomRange getErrorColor() {
        return accentNegative;
    }

    public final RandomRange getInfoColor() {
        // getInfoColor and getAccentColor return the same accentInfo field.
        return accentInfo;
    }

    /** The accent colour: the info accent, as accent() gives it. */
    public final RandomRange getAccentColor() {
        return accentInfo;
    }

    public final RandomRange getNeutralColor() {
        // The same object that getWarningColor returns.
        return accentNeutral;
    }
}
