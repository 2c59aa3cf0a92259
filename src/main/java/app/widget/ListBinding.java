package app.widget;

import java.util.List;

import app.binding.ItemBinder;
import app.info.ScreenModel;

/**
 * The list part of a screen model: the rows to show and the binder that fills each row. The list
 * view attached through listener redraws when either changes.
 */
public final class ListBinding implements ScreenModel.Binding {
    public ItemBinder adapter;
    public List<?> items;
    public Runnable listener;

    public void setAdapter(ItemBinder adapter) {
        this.adapter = adapter;
        changed();
    }

    /** The value is the list of rows; null shows none. */
    @Override
    public void bind(Object value) {
        this.items = (List<?>) value;
        changed();
    }

    private void changed() {
        if (listener != null) {
            listener.run();
        }
    }
}
