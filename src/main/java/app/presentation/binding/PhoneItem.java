/*
 * List item that copies the id, dial code and number out of a phone holder. Identity is decided by
 * id, and content by dial code plus number.
 */
package app.presentation.binding;

import app.api.PhoneNumber;

import java.util.Objects;

public final class PhoneItem extends items.ListItem {
    public final String id;
    public final String dialCode;
    public final String number;

    public PhoneItem(phones.PhoneHolder phoneNumber, regions.Region region) {
        id = phoneNumber.phone.id;
        PhoneNumber phoneNumber1 = phoneNumber.phone;
        String dialCode = phoneNumber1.dialCode;
        String number = phoneNumber1.number;
        this.dialCode = dialCode;
        this.number = number;
    }

    @Override
    public boolean hasSameContent(items.ListItem other) {
        // Both fields are compared with Objects.equals, so nulls match each other. The other item
        // must be a PhoneItem, or the cast throws.
        return Objects.equals(dialCode, ((PhoneItem) other).dialCode) &&
                Objects.equals(number, ((PhoneItem) other).number);
    }

    @Override
    public boolean isSameItem(items.ListItem other) {
        // Two items whose ids are both null also count as the same item.
        return Objects.equals(id, ((PhoneItem) other).id);
    }
}
