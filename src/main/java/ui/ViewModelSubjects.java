package ui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import listitems.ItemKey;

/**
 * A list of a screen: keeps the rows the presenter sets (its adapter reads them from items). A
 * scroll request made while no list is bound waits in pendingScroll and runs when one is bound;
 * updates carries the list's refresh requests (RunnableTask kind 21 sends them).
 */
public final class ViewModelSubjects extends ViewBinder {

    /** The rows shown now. */
    public final List<Object> items = new ArrayList<>();
    /** Fills each row's views; the list's adapter calls it on every bind. */
    public app.binding.ItemBinder itemAdapter;
    /** The row to scroll to once a list is bound, null when there is none. */
    public ItemKey pendingScroll;
    public final m70.h_2<Object> updates = new m70.h_2<>();
    /** The key of each clicked row, sent before the row itself goes out on selectedGroup. */
    public final m70.h_2<Object> selectedItem = new m70.h_2<>();
    /** Each clicked row. */
    public final m70.h_2<Object> selectedGroup = new m70.h_2<>();

    public ViewModelSubjects(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    /** Replaces the rows; each replacement goes out on updates. */
    public final void setItems(List rows) {
        items.clear();
        items.addAll(rows);
        updates.onNext(items);
    }

    @Override
    public void onBind(Object bound) {
        super.onBind(bound);
        ItemKey target = pendingScroll;
        if (target != null && bound instanceof app.widgets.ListView) {
            ((app.widgets.ListView) bound).scrollTo(target);
            pendingScroll = null;
        }
    }
}
