package countries;

import java.util.Locale;

/**
 * Gives the flag of a country for lists of countries: the flag emoji made of the two regional
 * indicator letters of its ISO code.
 */
public final class CountryFlags {
    private static final int REGIONAL_INDICATOR_A = 0x1F1E6;

    /** For example "LY" gives the Libyan flag; anything but two letters gives null. */
    public String flagOf(String isoCode) {
        if (isoCode == null || isoCode.length() != 2) {
            return null;
        }
        String upper = isoCode.toUpperCase(Locale.ROOT);
        char first = upper.charAt(0);
        char second = upper.charAt(1);
        if (first < 'A' || first > 'Z' || second < 'A' || second > 'Z') {
            return null;
        }
        return new String(Character.toChars(REGIONAL_INDICATOR_A + first - 'A'))
                + new String(Character.toChars(REGIONAL_INDICATOR_A + second - 'A'));
    }
}
