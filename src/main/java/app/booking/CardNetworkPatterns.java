/*
 * Builds, once at class load, a shared map from PhoneRegion constants named after card networks to
 * compiled regular expressions over a card number. Each pattern checks a network's leading digits
 * and the number's total length. The input is expected to be digits only, with no spaces or
 * dashes.
 */
package app.booking;

import app.api.PhoneRegion;

import java.util.HashMap;
import java.util.regex.Pattern;

public abstract class CardNetworkPatterns {
    public static final HashMap<PhoneRegion, Pattern> CARD_PATTERNS = new HashMap<>();
    static {
        // Starts with 4 and has 13 or 16 digits in all, so 16 digits starting with 4 match and 15
        // do not.
        Pattern compile = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$");
        CARD_PATTERNS.put(PhoneRegion.VISA, compile);
        // Matches either 16 digits starting 51 to 55, or 16 digits whose first four fall between
        // 2221 and 2720.
        Pattern compile2 = Pattern.compile("^5[1-5][0-9]{14}$|^2(?:2(?:2[1-9]|[3-9]\\d)|[3-6]\\d\\d|7(?:[01]\\d|20))\\d{12}$");
        CARD_PATTERNS.put(PhoneRegion.MASTER_CARD, compile2);
        // Matches 15 digits starting 34 or 37.
        Pattern compile3 = Pattern.compile("^3[47][0-9]{13}$");
        CARD_PATTERNS.put(PhoneRegion.AMERICAN_EXPRESS, compile3);
        Pattern compile4 = Pattern.compile("^3(?:0[0-5]|[68][0-9])[0-9]{11}$");
        CARD_PATTERNS.put(PhoneRegion.DINERS_CLUB_INTERNATIONAL, compile4);
        Pattern compile5 = Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{12}$");
        CARD_PATTERNS.put(PhoneRegion.DISCOVER, compile5);
        Pattern compile6 = Pattern.compile("^35(?:2[89]|[3-8][0-9])[0-9]{12}$");
        CARD_PATTERNS.put(PhoneRegion.JCB, compile6);
        Pattern compile7 = Pattern.compile("^389[0-9]{11}$");
        CARD_PATTERNS.put(PhoneRegion.CARTE_BLANCHE, compile7);
        // Prefix 6304 also appears in the LASER pattern and 6759 in SWITCH, so one number can
        // match more than one entry.
        Pattern compile8 = Pattern.compile("^(5018|5020|5038|6304|6759|6761|6763)[0-9]{8,15}$");
        CARD_PATTERNS.put(PhoneRegion.MAESTRO, compile8);
        Pattern compile9 = Pattern.compile("^(6304|6706|6709|6771)[0-9]{12,15}$");
        CARD_PATTERNS.put(PhoneRegion.LASER, compile9);
        Pattern compile10 = Pattern.compile("^(6334|6767)[0-9]{12}(?:[0-9]{2,3})?$");
        CARD_PATTERNS.put(PhoneRegion.SOLO, compile10);
        Pattern compile11 = Pattern.compile("^(4903|4905|4911|4936|6333|6759)[0-9]{12}(?:[0-9]{2,3})?|(564182|633110)[0-9]{10}(?:[0-9]{2,3})?$");
        CARD_PATTERNS.put(PhoneRegion.SWITCH, compile11);
        Pattern compile12 = Pattern.compile("^(62[0-9]{14,17})$");
        CARD_PATTERNS.put(PhoneRegion.UNIONPAY, compile12);
        Pattern compile13 = Pattern.compile("^(1[0-9]{14})$");
        CARD_PATTERNS.put(PhoneRegion.UATP, compile13);
        Pattern compile14 = Pattern.compile("^(508[5-9][0-9]{12})|(607[0-8][0-9]{12})|(6079[0-8][0-9]{11})|(6069[89][0-9]{11})|(6521[5-9][0-9]{11})|(652[2-5][0-9]{12})|(6531[0-4][0-9]{11})|(6530[0-9]{12})|(608[0-3][0-9]{12})|(6950[0-9]{12})$");
        CARD_PATTERNS.put(PhoneRegion.RUPAY, compile14);
        Pattern compile15 = Pattern.compile("^(606282\\d{10}(\\d{3})?)|(3841([046])0\\d{13})$");
        CARD_PATTERNS.put(PhoneRegion.HIPERCARD, compile15);
        // Accepts variable lengths: a six-digit prefix followed by up to ten digits, or a
        // four-digit prefix followed by up to twelve.
        Pattern compile16 = Pattern.compile("^((((636368)|(438935)|(636369)|(504175)|(451416)|(636297)|(506699))\\d{0,10})|((5067)|(4576)|(4011))\\d{0,12})$");
        CARD_PATTERNS.put(PhoneRegion.ELO, compile16);
        Pattern compile17 = Pattern.compile("^590712(\\d{10})$");
        CARD_PATTERNS.put(PhoneRegion.CODENSA, compile17);
    }
}
