package paymentsteps;

import java.util.function.Function;

import app.factory.ScreenContext;

/**
 * The onResult of a payment screen the wallet top-up opens through its screen context; kind tells
 * which screen (6 Fawry code, 7 mobile money charge, 8 Pix code, 9 card check; the driver's
 * payment screen's 24 cash with change, 28 payment failure, 29 cost input; the profile screen's 16
 * country-code picker and 2 help pages). The closed screen goes
 * on as it is, and the opener's own result functions read its outcome; the country-code picker
 * gives the code picked.
 */
public final class ScreenResultHandler implements Function<Object, Object> {
    public final ScreenContext screens;
    public final int kind;

    public ScreenResultHandler(ScreenContext screens, int kind) {
        this.screens = screens;
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        if (kind == 16) {
            // The country-code picker gives the code picked (null when closed with none).
            return ((app.chat.CountryCodePresenter) screen).selectedCountry;
        }
        return screen;
    }
}
