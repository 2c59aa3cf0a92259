package entries;

import app.label.Labeled;

import country.PhoneCode;

/**
 * A phone number as a country's calling code (first) and the national number (second).
 */
public final class PhoneEntry implements Labeled {
    public final PhoneCode first;
    public final String second;

    public PhoneEntry(PhoneCode first, String second) {
        this.first = first;
        this.second = second;
    }

    /** The national number, or null when it is blank. */
    public String nonBlankValue() {
        return second == null || second.trim().isEmpty() ? null : second;
    }

    /**
     * The number in E.164 form, such as "+218912345678": the calling code and the digits of the
     * national number with its leading zeros dropped. Null when either part has no digits.
     */
    public String normalizePhoneNumber() {
        String national = second == null ? "" : second.replaceAll("\\D", "").replaceFirst("^0+", "");
        String code = first == null || first.code == null ? "" : first.code.replaceAll("\\D", "");
        if (national.isEmpty() || code.isEmpty()) {
            return null;
        }
        return "+" + code + national;
    }

    @Override
    public String getLabel() {
        return first + " " + (second == null ? "" : second);
    }
}
