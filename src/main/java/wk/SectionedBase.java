package wk;

import java.util.function.Function;

/**
 * Base of a screen part bound to a list with headers (a lists.ListView). While paging is on, the
 * list shows its loading footer and each scroll to its end goes out on showMoreClicks.
 */
public abstract class SectionedBase extends ui.ViewBinder {
    /** The bound list, null while none is bound. */
    public Object listView;
    public final m70.Subject showMoreClicks = new m70.Subject();
    public boolean pagingEnabled;
    /** Whether the list shows (hidden is GONE). */
    public final ui.ValueProperty visibleProperty = new ui.ValueProperty(this, true, new bz.PropertyBinder(20));

    public SectionedBase(j3.ScreenHost host, Function function) {
        super(host, function);
    }

    /** Binds the list: the properties attach to it, then it shows the rows and the paging state. */
    public final void bindHeaderList(Object list) {
        listView = list;
        super.onBind(list);
        showPaging((lists.ListView) list);
        ((lists.ListView) list).refresh();
    }

    public final void unbindHeaderList(Object list) {
        ((lists.ListView) list).setScrollCallback(null);
        super.onUnbind(list);
        listView = null;
    }

    public final void setShown(boolean shown) {
        visibleProperty.update(shown);
    }

    public final void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
        if (listView != null) {
            showPaging((lists.ListView) listView);
        }
    }

    private void showPaging(lists.ListView list) {
        list.setFooterShown(pagingEnabled);
        list.setScrollCallback(pagingEnabled ? () -> showMoreClicks.onNext(app.rx.SharedInstance.INSTANCE) : null);
    }
}
