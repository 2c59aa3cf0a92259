package analyticsparams;

import java.util.function.Consumer;

import app.analytics.EventParams;
import app.analytics.PhoneType;

/**
 * Fills the parameters of a country-code choice: the chosen code, the phone type and the screen
 * the picker was opened from. kind is 3 for this event.
 */
public final class CountryChosenParams implements Consumer<Object> {
    public final String countryCode;
    public final PhoneType phoneType;
    public final String sourceScreen;
    public final int kind;

    public CountryChosenParams(String countryCode, PhoneType phoneType, String sourceScreen, int kind) {
        this.countryCode = countryCode;
        this.phoneType = phoneType;
        this.sourceScreen = sourceScreen;
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        EventParams params = (EventParams) target;
        params.put("phone_countrycode", countryCode);
        if (phoneType != null) {
            params.put("phone_type", phoneType.toString());
        }
        params.put("source_screen", sourceScreen);
    }
}
