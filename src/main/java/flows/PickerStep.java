package flows;

import java.util.function.Supplier;

import analytics.PickerTarget;
import app.analytics.PhoneType;
import app.chat.CountryCodePresenter;
import app.di.AppComponent;

/**
 * The country-code picker step of a form (kind 5, the profile screen's): which phone field it is
 * for, the code the field has now (or null) and the screen that asks. get gives the picker
 * screen, searching for that code; its result is the code picked.
 */
public final class PickerStep implements Supplier<Object> {
    public final int kind;
    public final PickerTarget target;
    public final FlowCoordinator flow;
    public final Object countryCode;
    public final Object owner;

    public PickerStep(int kind, PickerTarget target, FlowCoordinator flow, Object countryCode, Object owner) {
        this.kind = kind;
        this.target = target;
        this.flow = flow;
        this.countryCode = countryCode;
        this.owner = owner;
    }

    @Override
    public Object get() {
        String code = countryCode != null ? String.valueOf(countryCode) : null;
        // guess: the source names the profile screen's field the picker was opened for.
        String source = target == PickerTarget.EMERGENCY ? "UserInfo_EmergencyPhone" : "UserInfo_Phone";
        return new CountryCodePresenter((AppComponent) flow.first, code, PhoneType.MOBILE, source);
    }
}
