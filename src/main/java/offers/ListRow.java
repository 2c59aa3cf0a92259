/*
 * List model for one summary row per job type. The title comes from the type and the subtitle is
 * the formatted count. Rows are the same item when their types match, and the same content when
 * title, subtitle and preorder all match.
 */
package offers;

import app.format.NumberFormatter;

import java.util.Objects;

import jobs.JobType;

import lists.ListModel;

import app.text.TextResources;

public final class ListRow extends ListModel {

    public final JobType kind;
    public final String subtitle;
    public final boolean preorder;
    public final String title;

    public ListRow(JobType kind, int count, boolean preorder, TextResources res, NumberFormatter num) {
        this.kind = kind;
        this.preorder = preorder;
        // Any kind other than ORDER, including OFFER, gets the offers title.
        this.title = kind == JobType.ORDER ? res.ordersTitle() : res.offersTitle();
        this.subtitle = num.formatInt(count);
    }

    @Override
    public final boolean sameContent(ListModel other) {
        if (other instanceof ListRow) {
            ListRow row = (ListRow) other;
            if (Objects.equals(this.title, row.title) && Objects.equals(this.subtitle, row.subtitle) && this.preorder == row.preorder) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean sameItem(ListModel other) {
        if (other instanceof ListRow && this.kind == ((ListRow) other).kind) {
            return true;
        }
        return false;
    }
}
