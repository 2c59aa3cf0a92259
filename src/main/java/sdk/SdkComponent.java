package sdk;

import inputs.PhoneInput;
import phones.LabelRepository;

/**
 * What the payment SDK gives the account screens: its phone number repository and phone input.
 */
public final class SdkComponent {
    public final LabelRepository phoneNumbers;
    public final PhoneInput phoneInput;

    public SdkComponent(LabelRepository phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
        this.phoneInput = new PhoneInput();
    }

    public LabelRepository phoneNumbers() {
        return phoneNumbers;
    }

    public PhoneInput phoneInput() {
        return phoneInput;
    }
}
