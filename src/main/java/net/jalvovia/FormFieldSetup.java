package net.jalvovia;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

/**
 * Parts of the screen models of the send-credit and pick-on-map pages; each kind finds its view on
 * the page (the activity given). Send credit: 7 the title, 8 the balance, 9 the recipient's name,
 * 10 the recipient's phone, 11 the amount, 12 the notes, 13 the hint under the notes, 14 the send
 * button. Pick on map: 15 the back button, 16 the map, 17 to 19 the first address line (the
 * header, the content and the title the place's name goes into), 20 the second address line, 21
 * the pin, 22 the my-location button, 23 the confirm button.
 */
public final class FormFieldSetup implements Function<Object, Object> {
    public final int kind;

    public FormFieldSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Activity page = (Activity) value;
        switch (kind) {
            case 7:
                return page.findViewById(R.id.credit_transfer_send_credit_title);
            case 8:
                return page.findViewById(R.id.credit_transfer_send_credit_balance);
            case 9:
                return page.findViewById(R.id.credit_transfer_send_credit_recipient_name);
            case 10:
                return page.findViewById(R.id.credit_transfer_send_credit_recipient_phone);
            case 11:
                return page.findViewById(R.id.credit_transfer_send_credit_amount);
            case 12:
                return page.findViewById(R.id.credit_transfer_send_credit_notes);
            case 13:
                return page.findViewById(R.id.credit_transfer_send_credit_notes_hint);
            case 14:
                return page.findViewById(R.id.credit_transfer_send_credit_button);
            case 15:
                return page.findViewById(R.id.select_on_map_back_button);
            case 16:
                return page.findViewById(R.id.map_fragment);
            case 17:
            case 18:
            case 19:
                return page.findViewById(R.id.select_on_map_first_address_line);
            case 20:
                return page.findViewById(R.id.select_on_map_second_address_line);
            case 21:
                return page.findViewById(R.id.select_on_map_pin);
            case 22:
                return page.findViewById(R.id.select_on_map_my_location);
            case 23:
                return page.findViewById(R.id.select_on_map_confirm_button);
            default:
                throw new IllegalStateException("Unknown form field kind " + kind);
        }
    }
}
