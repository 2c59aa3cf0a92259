/*
 * Keeps the sections of a header list and feeds them to a HeaderListContract view; each section is
 * a header state with its rows. While boundValue is null, setSections just replaces the stored
 * entries. Once a view is bound, it runs background diffs instead. One diff covers the whole
 * section list and reports to sectionChangeListener. The others compare rows at each shared index,
 * each reporting through a SectionCallback for that index. Binding sets itemChangeListener as the
 * view's header adapter.
 */
package ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import sections.SectionEntry;
import sections.SectionList;

public final class SectionedListScreen extends wk.SectionedBase {
    public final app.format.CardFormatter logger;
    public lists.ItemBinder itemAdapter;
    public lists.HeaderBinder headerAdapter;
    public final SectionList sections;
    public final m70.Subject dataSubject;
    /** The key of each clicked row; the row itself then goes out on dataSubject. */
    public final m70.Subject selectedItem;
    public final wc.HeaderCallbacks sectionChangeListener;
    public final headers.HeaderList itemChangeListener;

    public SectionedListScreen(app.driver.flow.ScreenPresenter screenPresenter, Function function) {
        super(screenPresenter, function);
        logger = app.format.CardFormatter.forClass(SectionedListScreen.class);
        this.selectedItem = new m70.Subject();
        this.dataSubject = new m70.Subject();
        this.sections = new SectionList();
        this.sectionChangeListener = new wc.HeaderCallbacks(this);
        this.itemChangeListener = new headers.HeaderList(this);
    }

    @Override
    public final void onBind(Object obj) {
        lists.HeaderListContract wnHeaderListView = (lists.HeaderListContract)obj;
        wnHeaderListView.setHeaderAdapter(this.itemChangeListener);
        bindHeaderList(wnHeaderListView);
    }

    @Override
    public final void onUnbind(Object obj) {
        lists.HeaderListContract listView = (lists.HeaderListContract)obj;
        // The adapter is cleared on the view before unbindHeaderList, mirroring bind, where it is
        // set before bindHeaderList.
        listView.setHeaderAdapter(null);
        unbindHeaderList(listView);
    }

    public final void setSections(List sections) {
        if (this.boundValue == null) {
            logger.log("Set data in header list with sections amount = " + sections.size());
            List headers = (ArrayList)this.sections.entries;
            headers.clear();
            Iterator iterator = sections.iterator();
            while (iterator.hasNext()) {
                app.money.Pair pair = (app.money.Pair)iterator.next();
                // Each row list is copied into a new ArrayList, so the stored rows do not share
                // the caller's list.
                headers.add(new SectionEntry((lists.ListItemState)pair.first, new ArrayList((List)pair.second)));
            }
            return;
        }
        logger.log("Update data in header list with sections amount = " + sections.size());
        List headers = (ArrayList)this.sections.entries;
        // Section-level diff between the stored list and the new sections, run as Work and
        // delivered to sectionChangeListener.
        qn.Work.of(new wk.DiffCallable(this.sections, sections))
            .subscribe(new app.dispatch6.AcsRequest(this.sections, sections, this.sectionChangeListener, 26, false));
        // Loops over the indices present in both the stored headers and the new sections.
        for (int i = 0; i < headers.size() && i < sections.size(); i++) {
            // The new rows at index i are compared with the stored entry at i; for example, 3
            // stored and 2 new sections give diffs for indices 0 and 1 only.
            List fromHeaders = (List)((app.money.Pair)sections.get(i)).second;
            SectionEntry sectionHeader = (SectionEntry)headers.get(i);
            // The callback carries index i, so row changes are reported against that section.
            b5.SectionCallback sectionCallback = new b5.SectionCallback(this.sections, this.sectionChangeListener, i);
            qn.Work.of(new wk.DiffCallable(sectionHeader, fromHeaders))
                .subscribe(new app.dispatch6.AcsRequest(sectionHeader, fromHeaders, sectionCallback, 26, false));
        }
    }
}
