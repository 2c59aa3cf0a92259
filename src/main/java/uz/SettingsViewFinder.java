package uz;

import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;

import java.util.function.Function;

import s70.m;

/**
 * Reads one view of the select-channels page (DriverSelectChannelsActivity) from its lazy fields:
 * 21 the page title, 22 the description, 23 the list of channels, 24 the save button. Any other
 * page throws ClassCastException.
 */
public final class SettingsViewFinder implements Function {
    public final int kind;

    public SettingsViewFinder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object page) {
        DriverSelectChannelsActivity activity = (DriverSelectChannelsActivity) page;
        switch (kind) {
            case 21:
                return ((m) activity.lazyFirst).getValue();
            case 22:
                return ((m) activity.lazySecond).getValue();
            case 23:
                return ((m) activity.lazyThird).getValue();
            case 24:
                return ((m) activity.lazyFourth).getValue();
            default:
                throw new IllegalArgumentException("No view of kind " + kind);
        }
    }
}
