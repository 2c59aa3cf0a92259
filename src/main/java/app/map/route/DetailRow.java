/*
 * An immutable list row that pairs a label key with a text, a highlight flag and a line mode, and
 * tells a diffing list how to compare rows. Two rows are the same item when key and line mode
 * match. Their content is the same when text, highlight and mode match, with the key not compared.
 * The view type follows the line mode.
 */
package app.map.route;

import java.util.Objects;

import app.list.ListItemState;
import com.lanviren.taxi.driver.presenter.recentorder.DriverRecentOrderView;

public final class DetailRow implements ListItemState {
    public final String key;
    public final String text;
    public final boolean highlighted;
    public final LineMode lineMode;

    public DetailRow(String key, String text, boolean highlighted, LineMode lineMode) {
        this.key = key;
        this.text = text;
        this.highlighted = highlighted;
        this.lineMode = lineMode;
    }

    @Override
    public final boolean hasSameContent(ListItemState other) {
        return (other instanceof DetailRow)
                && Objects.equals(text, ((DetailRow) other).text)
                && highlighted == ((DetailRow) other).highlighted
                && lineMode == ((DetailRow) other).lineMode;
    }

    @Override
    public final Object getChangePayload() {
        return lineMode;
    }

    @Override
    public final boolean isSameItem(ListItemState other) {
        return (other instanceof DetailRow)
                && Objects.equals(key, ((DetailRow) other).key)
                && lineMode == ((DetailRow) other).lineMode;
    }

    /** The row's view: a data field of one line or of several. */
    @Override
    public final Object getViewType() {
        return lineMode == LineMode.MULTI_LINE ? DriverRecentOrderView.FieldItemView.FieldStyle.MULTILINE
                : DriverRecentOrderView.FieldItemView.FieldStyle.SINGLE_LINE;
    }

    /**
     * Short form with no highlight and a single line. Each fare row built in OrderDetailPresenter
     * uses this form.
     */
    public DetailRow(String key, String text) {
        this(key, text, false, LineMode.SINGLE_LINE);
    }
}
