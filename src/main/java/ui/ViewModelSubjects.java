package ui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.adapter.grouped.ItemListAdapter;
import app.ui.recycler.BaseListView;
import handlers.ForwardingHandler;
import listitems.ItemKey;

/**
 * A flat list of a screen (a lists.ListView over an ItemListAdapter, or a lists.ListAdapterView): keeps the rows the presenter
 * sets, which the adapter reads from items and fills through itemAdapter. A scroll request made
 * while no list is bound waits in pendingScroll and runs when one is bound. Each value on updates
 * (RunnableTask kind 21 sends them, setItems too) rebinds the bound list.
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
    /** The clicked rows under the names screen controllers give them. */
    public final m70.h_2<Object> itemClicks = selectedGroup;
    public final m70.h_2<Object> itemActions = selectedGroup;
    /** The clicked rows of a list of options (the offers screen's filters). */
    public final m70.h_2<Object> changes = selectedGroup;
    /** The list bound now (the bound view, under the name presenters read it by), null while none is. */
    public Object list;
    /** Whether the list shows (hidden is GONE). */
    public final ValueProperty visibleProperty = new ValueProperty(this, true, new bz.PropertyBinder(20));
    /** What is told of clicks on the list's view itself (not on its rows); null while nothing is. */
    public final ValueProperty clickListener = new ValueProperty(this, null,
            (java.util.function.BiConsumer<Object, Object>) (bound, listener) ->
                    bz.PropertyBinder.viewOf(bound).setOnClickListener((android.view.View.OnClickListener) listener));

    /** Has the listener told of clicks on the list's view. */
    public final void setOnClick(android.view.View.OnClickListener listener) {
        clickListener.update(listener);
    }

    public ViewModelSubjects(j3.ScreenHost host, Function function) {
        super(host, function);
        updates.subscribe(update -> {
            if (view != null) {
                refresh(view);
            }
        });
    }

    /** Redraws a bound list: one the model drives (lists.ListView) or one over an adapter (lists.ListAdapterView). */
    private static void refresh(Object list) {
        if (list instanceof lists.ListAdapterView) {
            ((lists.ListAdapterView) list).refresh();
        } else {
            ((lists.ListView) list).refresh();
        }
    }

    /** Replaces the rows; each replacement goes out on updates. */
    public final void setItems(List rows) {
        items.clear();
        items.addAll(rows);
        updates.onNext(items);
    }

    /** setItems under the name screen controllers give it. */
    public final void setValue(List rows) {
        setItems(rows);
    }

    /** setItems under the name the offers screen's filter list gives it. */
    public final void setOptions(List options) {
        setItems(options);
    }

    /** Makes the text each option shows (the offers screen's filter panel); null while none is set. */
    public Function<Object, String> labelFormatter;

    /** Sets what makes each option's text (and fills its row, where it does); a bound list is redrawn with it. */
    public final void setListener(Function<Object, String> formatter) {
        labelFormatter = formatter;
        if (formatter instanceof app.binding.ItemBinder) {
            itemAdapter = (app.binding.ItemBinder) formatter;
        }
        if (view != null) {
            refresh(view);
        }
    }

    public final void setVisible(boolean visible) {
        visibleProperty.update(visible);
    }

    /** Sets what fills each row's views; a bound list is redrawn with it. */
    /** setBinder, under the name the payment screen sets its details list's rows by. */
    public final void setHandler(app.binding.ItemBinder binder) {
        setBinder(binder);
    }

    public final void setBinder(app.binding.ItemBinder binder) {
        itemAdapter = binder;
        if (view != null) {
            refresh(view);
        }
    }

    @Override
    public void onBind(Object bound) {
        // The list's adapter reads the rows of this screen from its click listener's target.
        if (bound instanceof BaseListView && ((BaseListView) bound).getAdapter() instanceof ItemListAdapter) {
            ((ItemListAdapter) ((BaseListView) bound).getAdapter()).clickListener = new ForwardingHandler(this, 0);
        }
        super.onBind(bound);
        list = bound;
        // A list over an adapter shows this screen's rows, each filled by itemAdapter.
        if (bound instanceof lists.ListAdapterView) {
            ((lists.ListAdapterView) bound).setListAdapter(new items.ItemList() {
                @Override
                public int size() {
                    return items.size();
                }

                @Override
                public void bind(ItemKey key, Object holder) {
                    if (itemAdapter != null) {
                        itemAdapter.bind(items.get(key.index), (app.binding.BoundView) holder);
                    }
                }
            });
        }
        refresh(bound);
        ItemKey target = pendingScroll;
        if (target != null && bound instanceof lists.ListView) {
            ((lists.ListView) bound).scrollTo(target);
            pendingScroll = null;
        }
    }

    @Override
    public void onUnbind(Object bound) {
        super.onUnbind(bound);
        list = null;
    }
}
