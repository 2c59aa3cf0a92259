package wk;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.concurrent.Callable;

import app.money.Pair;
import lists.ListItemState;
import sections.SectionEntry;
import sections.SectionList;

/**
 * Computes the diff between what a list with headers shows and what it is to show. old is either
 * the sections (a SectionList, compared with new Pairs of header and items: a section is the same
 * when its header is, and keeps its content while its header and every item do) or one section (a
 * SectionEntry, compared with its new items).
 */
public final class DiffCallable implements Callable<DiffUtil.DiffResult> {
    public final Object old;
    public final List fresh;

    public DiffCallable(Object old, List fresh) {
        this.old = old;
        this.fresh = fresh;
    }

    @Override
    public DiffUtil.DiffResult call() {
        if (old instanceof SectionList) {
            List<SectionEntry> entries = ((SectionList) old).entries;
            return DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return entries.size();
                }

                @Override
                public int getNewListSize() {
                    return fresh.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    Pair pair = (Pair) fresh.get(newPosition);
                    return entries.get(oldPosition).header.sameItem((ListItemState) pair.first);
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    SectionEntry entry = entries.get(oldPosition);
                    Pair pair = (Pair) fresh.get(newPosition);
                    return entry.header.sameContent((ListItemState) pair.first)
                            && sameRows(entry.items, (List) pair.second);
                }
            }, true);
        }
        List<ListItemState> items = ((SectionEntry) old).items;
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return items.size();
            }

            @Override
            public int getNewListSize() {
                return fresh.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return items.get(oldPosition).sameItem((ListItemState) fresh.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return items.get(oldPosition).sameContent((ListItemState) fresh.get(newPosition));
            }
        }, true);
    }

    private static boolean sameRows(List<ListItemState> a, List b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            ListItemState row = a.get(i);
            ListItemState other = (ListItemState) b.get(i);
            if (!row.sameItem(other) || !row.sameContent(other)) {
                return false;
            }
        }
        return true;
    }
}
