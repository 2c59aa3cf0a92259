package valuemap;

import com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity;

import java.util.function.Function;

/**
 * Reads one view of the personal data page (the PixDetailsActivity, whose other views
 * ActivityFieldExtractor 0 to 7 read) for FormPresenter's sheet: kind 28 the title text (the
 * sheet's tripPanel), 29 the frame of the phone field (mapOverlay, which shows the chosen region
 * and is clicked to pick one). An input of any other type throws ClassCastException.
 */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        PixDetailsActivity activity = (PixDetailsActivity) o;
        // guess: the two views the extractor's kinds leave unread, matched by their binder types
        if (kind == 28) {
            return activity.getDropdownView();
        }
        return activity.getInputName();
    }
}
