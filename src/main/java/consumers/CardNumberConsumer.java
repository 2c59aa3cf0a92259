package consumers;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.function.Consumer;

import express.libya.driver.R;

/**
 * Puts a card number read by the card scan into a field of the add-card form; kind 2 is the card
 * number field.
 */
public final class CardNumberConsumer implements Consumer<String> {
    public final Activity activity;
    public final int kind;

    public CardNumberConsumer(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(String number) {
        View field = activity.findViewById(R.id.add_card_number);
        EditText input = field instanceof EditText ? (EditText) field
                : field == null ? null : field.findViewById(R.id.text_field_edit_text);
        if (input != null) {
            input.setText(number);
            input.setSelection(input.length());
        }
    }
}
