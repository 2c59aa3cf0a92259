package ks;

import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;

import java.util.function.Function;

/**
 * Parts of the screen model of the recipient search page. Kinds 11 to 16 take their view from the
 * page (the activity given, its lazy views): 11 the title, 12 the search type button, 13 the query field, 14 the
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

    /** The page's views are its own lazy fields (RecipientSearchViewFactory builds them). */
    private static DriverRecipientSearchActivity page(Object value) {
        return (DriverRecipientSearchActivity) (recipients.RecipientSearchHost) value;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 11:
                return page(value).getFirstView().getValue();
            case 12:
                return page(value).getSecondView().getValue();
            case 13:
                return page(value).getThirdView().getValue();
            case 14:
                return page(value).getFourthView().getValue();
            case 15:
                return page(value).getFifthView().getValue();
            case 16:
                return page(value).getSixthView().getValue();
            case 17:
            case 18:
                return value;
            default:
                throw new IllegalStateException("Unknown search field kind " + kind);
        }
    }
}
