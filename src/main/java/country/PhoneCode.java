package country;

/**
 * A country's phone code, as the phone number fields offer it; code is the calling code without
 * the plus sign, for example "218". Screens compare phone codes by identity, so each one exists
 * once.
 */
public final class PhoneCode {
    public final String code;

    public PhoneCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "+" + code;
    }
}
