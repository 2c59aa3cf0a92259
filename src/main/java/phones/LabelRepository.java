package phones;

import java.util.List;

import app.label.Labeled;
import country.PhoneCode;
import entries.PhoneEntry;

/**
 * Splits phone numbers into a calling code and a national number, using the calling codes the app
 * knows; defaultCode is the one a new number starts with.
 */
public final class LabelRepository {
    public final List<PhoneCode> codes;
    public final PhoneCode defaultCode;

    public LabelRepository(List<PhoneCode> codes, PhoneCode defaultCode) {
        this.codes = codes;
        this.defaultCode = defaultCode;
    }

    public PhoneCode defaultCode() {
        return defaultCode;
    }

    /**
     * The stored number (E.164, such as "+218912345678") split at the longest known calling code
     * it starts with; null when it is blank or starts with none of them.
     */
    public Labeled find(String number) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("\\D", "");
        PhoneCode best = null;
        String bestDigits = "";
        for (PhoneCode code : codes) {
            String codeDigits = code.code == null ? "" : code.code.replaceAll("\\D", "");
            if (!codeDigits.isEmpty() && digits.startsWith(codeDigits) && codeDigits.length() > bestDigits.length()) {
                best = code;
                bestDigits = codeDigits;
            }
        }
        return best == null ? null : new PhoneEntry(best, digits.substring(bestDigits.length()));
    }

    /** The stored number as the code screens show it: find under the name they call it by. */
    public Labeled labelFor(String number) {
        return find(number);
    }

    /** The number made of code and the typed national number; null when that has no digits. */
    public Labeled parse(PhoneCode code, String nationalNumber) {
        if (code == null || nationalNumber == null || nationalNumber.replaceAll("\\D", "").isEmpty()) {
            return null;
        }
        return new PhoneEntry(code, nationalNumber.trim());
    }
}
