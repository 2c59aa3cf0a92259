package ks;

import android.app.Activity;

import java.util.function.Function;

import express.libya.driver.R;

/**
 * Parts of the screen model of the recipient search page. Kinds 11 to 16 find their view on the
 * page (the activity given): 11 the title, 12 the search type button, 13 the query field, 14 the
 * contacts button, 15 the status text shown while nothing is listed, 16 the list of recipients.
 * Kind 17 turns a recipient found into the row the list shows, and kind 18 a clicked row back into
 * the recipient the page selects: each recipient is its own row (the row's holder shows its name
 * and number), so both give the value itself.
 */
public final class SearchFieldSetup implements Function<Object, Object> {
    public final int kind;

    public SearchFieldSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 11:
                return ((Activity) value).findViewById(R.id.recipient_search_title);
            case 12:
                return ((Activity) value).findViewById(R.id.recipient_search_search_type);
            case 13:
                return ((Activity) value).findViewById(R.id.recipient_search_query);
            case 14:
                return ((Activity) value).findViewById(R.id.recipient_search_contacts_button);
            case 15:
                return ((Activity) value).findViewById(R.id.recipient_search_empty_placeholder);
            case 16:
                return ((Activity) value).findViewById(R.id.recipient_search_recipients);
            case 17:
            case 18:
                return value;
            default:
                throw new IllegalStateException("Unknown search field kind " + kind);
        }
    }
}
