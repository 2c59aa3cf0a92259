package settings;

/**
 * An app setting whose change the offer and order screens are told of
 * (BaseOrderPresenter.onSettingChanged); they redraw their times when the time zone changes.
 */
public enum SettingType {
    TIMEZONE
}
