package contacts;

import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import di.DeviceContext;

/**
 * Reads the phone numbers of the device's contacts, with the contact's name, for the phone
 * search. Without the contacts permission, or when there are none, the list is empty.
 */
public final class ContactsReader implements Supplier<List<ContactsReader.Contact>> {
    public final DeviceContext deviceContext;

    public ContactsReader(DeviceContext deviceContext) {
        this.deviceContext = deviceContext;
    }

    @Override
    public List<Contact> get() {
        List<Contact> contacts = new ArrayList<>();
        String[] columns = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
        };
        try (Cursor cursor = deviceContext.context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (number != null && !number.trim().isEmpty()) {
                    contacts.add(new Contact(cursor.getString(0), number));
                }
            }
        } catch (SecurityException e) {
            // No permission to read contacts: the search goes on without them.
        }
        return contacts;
    }

    /** A contact's name and one of its phone numbers. */
    public static final class Contact {
        public final String name;
        public final String phone;

        public Contact(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }
    }
}
