package inputs;

import model.AccountInfo;

/**
 * The SDK's phone number input: it keeps the number last entered (with its country code), which a
 * reset form starts from.
 */
public final class PhoneInput {
    /** The number as entered; null while none has been. */
    public volatile String number;

    /** What was entered, as the account form reads it. */
    public AccountInfo read() {
        AccountInfo info = new AccountInfo();
        info.action = number;
        return info;
    }
}
