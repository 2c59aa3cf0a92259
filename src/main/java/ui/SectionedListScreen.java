package ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public final class SectionedListScreen extends wk.SectionedBase {
    public final app.format.CardFormatter logger;
    public qk.ItemAdapter itemAdapter;
    public qk.HeaderItemAdapter headerAdapter;
    public final wk.SectionStore sections;
    public final m70.Subject dataSubject;
    /** The key of each clicked row; the row itself then goes out on dataSubject. */
    public final m70.Subject selectedItem;
    public final wc.HeaderCallbacks sectionChangeListener;
    public final wc.HeaderList itemChangeListener;

    public SectionedListScreen(app.driver.flow.ScreenPresenter screenPresenter, Function function) {
        super(screenPresenter, function);
        logger = app.format.CardFormatter.forClass(SectionedListScreen.class);
        this.selectedItem = new m70.Subject();
        this.dataSubject = new m70.Subject();
        this.sections = new wk.SectionStore(0);
        this.sectionChangeListener = new wc.HeaderCallbacks(this);
        this.itemChangeListener = new wc.HeaderList(this);
    }

    @Override
    public final void onBind(Object obj) {
        wn.HeaderListView wnHeaderListView = (wn.HeaderListView)obj;
        // The listener is set before the header list is bound.
        wnHeaderListView.setListener(this.itemChangeListener);
        bindHeaderList(wnHeaderListView);
    }

    @Override
    public final void onUnbind(Object obj) {
        wn.ListView listView = (wn.HeaderListView)obj;
        listView.setCallbacks(null);
        unbindHeaderList(listView);
    }

    /**
     * Each entry is a Pair of a ListItemState and that section's item list.
     */
    public final void setSections(List sections) {
        // With no bound view the store is rebuilt directly; no diff runs.
        if (this.boundValue == null) {
            logger.log("Set data in header list with sections amount = " + sections.size());
            List headers = (ArrayList)this.sections.items;
            headers.clear();
            Iterator iterator = sections.iterator();
            while (iterator.hasNext()) {
                app.money.Pair pair = (app.money.Pair)iterator.next();
                headers.add(new wk.SectionHeader((qk.ListItemState)pair.first, (List)pair.second));
            }
            return;
        }
        logger.log("Update data in header list with sections amount = " + sections.size());
        List headers = (ArrayList)this.sections.items;
        // The section list is diffed first, then each stored section against the new item list at
        // the same index.
        qn.Work.of(new wk.DiffCallable(this.sections, sections))
            .subscribe(new app.dispatch6.AcsRequest(this.sections, sections, this.sectionChangeListener, 26, false));
        // Loops over stored headers and reads sections at each index, so the new list must be at
        // least as long.
        for (int i = 0; i < headers.size(); i++) {
            List fromHeaders = (List)((app.money.Pair)sections.get(i)).second;
            wk.SectionHeader sectionHeader = (wk.SectionHeader)headers.get(i);
            b5.SectionCallback sectionCallback = new b5.SectionCallback(this.sections, this.sectionChangeListener, i);
            qn.Work.of(new wk.DiffCallable(sectionHeader, fromHeaders))
                .subscribe(new app.dispatch6.AcsRequest(sectionHeader, fromHeaders, sectionCallback, 26, false));
        }
    }
}
