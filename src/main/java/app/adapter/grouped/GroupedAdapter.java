/*
 * Flattens the sections of a SectionedListScreen into one RecyclerView list, where each section is
 * its header row followed by its items. Every position lookup walks the per-section item counts
 * from HeaderList.getSectionItemCount, so row count, key lookup, header test and
 * section-to-position mapping all agree on that layout. View types, view holder classes and
 * binding come from each section's ListItemState: headers are bound through the screen's
 * headerAdapter and items through its itemAdapter. A footer row, when hasFooter is set, sits after
 * all sections, gets view type -65535 and is left unbound.
 */
package app.adapter.grouped;

import android.view.ViewGroup;

import app.challenge.ui.ChallengeClickListener;

import headers.HeaderList;

import app.adapter2.ViewHolderFactory;

import java.util.ArrayList;

import lists.HeaderViewHolder;
import listitems.ItemKey;
import lists.ItemViewHolder;
import lists.ListItemState;

import holders.BaseViewHolder;

import sections.SectionEntry;
import sections.SectionList;

import ui.SectionedListScreen;

public final class GroupedAdapter extends ExpandableAdapterBase {
    public HeaderList clickListener;
    public ViewHolderFactory dataHost;

    @Override // recycler.RecyclerAdapter
    public final int getItemViewType(int position) {
        int viewType;
        // The footer row gets its own fixed view type.
        if (this.hasFooter && position == getRowCount()) {
            // -1 is only a marker meaning "not the footer"; the data rows below take their view
            // type from the ordinal of their ListItemState's viewType enum.
            viewType = -65535;
        } else {
            viewType = -1;
        }
        if (viewType != -1) {
            return viewType;
        }
        ItemKey itemKey = getRowItem(position);
        Enum type = null;
        // Header rows and first item rows can map to the same ItemKey, so the header test must
        // come before the item lookup.
        if (isGroupHeaderRow(position)) {
            HeaderList headerList = this.clickListener;
            int section = itemKey.section;
            SectionedListScreen viewModel = (SectionedListScreen) headerList.screen;
            SectionList sectionList = viewModel.sections;
            if (!((ArrayList) sectionList.entries).isEmpty()) {
                type = (Enum) ((SectionEntry) ((ArrayList) sectionList.entries).get(section)).header.viewType();
            }
            return type.ordinal();
        }
        HeaderList headerList2 = this.clickListener;
        SectionedListScreen viewModel2 = (SectionedListScreen) headerList2.screen;
        SectionList sectionList2 = viewModel2.sections;
        if (!((ArrayList) sectionList2.entries).isEmpty()) {
            type = (Enum) sectionList2.getItem(itemKey).viewType();
        }
        return type.ordinal();
    }

    @Override // app.adapter.grouped.ExpandableAdapterBase
    public final int getRowCount() {
        int size = ((ArrayList) ((SectionedListScreen) this.clickListener.screen).sections.entries).size();
        int rowCount = 0;
        // Example: item counts [2, 3] give (2+1) + (3+1) = 7 rows.
        for (int section = 0; section < size; section++) {
            // Each section contributes its header row plus its items.
            rowCount += this.clickListener.getSectionItemCount(section) + 1;
        }
        return rowCount;
    }

    @Override // app.adapter.grouped.ExpandableAdapterBase
    public final ItemKey getRowItem(int position) {
        // Subtracts each section's size (items + 1 header) until the position falls inside a
        // section. With counts [2, 3], position 2 gives remaining -1 and index -1 + 2 = 1, so (0,
        // 1). Position 3 gives remaining 0, so the loop ends with (1, 0), the header of section 1.
        // Header rows always get index 0, and item index i of a section sits one row after it, at
        // header + 1 + i.
        int remaining = position;
        int section = 0;
        int index = 0;
        while (remaining > 0) {
            int itemCount = this.clickListener.getSectionItemCount(section);
            remaining -= itemCount + 1;
            if (remaining < 0) {
                index = remaining + itemCount;
            } else {
                section++;
            }
        }
        return new ItemKey(section, index);
    }

    public final boolean isGroupHeaderRow(int position) {
        // Position 0 is always the first section's header.
        if (position == 0) {
            return true;
        }
        int section = 0;
        int headerPosition = 0;
        // Accumulates header positions. With counts [2, 3] they are 0, 3, 7. Position 4 passes 3,
        // reaches 7 and stops, so it is not a header.
        do {
            headerPosition += this.clickListener.getSectionItemCount(section) + 1;
            if (headerPosition == position) {
                return true;
            }
            section++;
        } while (headerPosition < position);
        return false;
    }

    @Override // recycler.RecyclerAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        ItemKey itemKey = getRowItem(position);
        if (this.hasFooter && position == getRowCount()) {
            return;
        }
        if (isGroupHeaderRow(position)) {
            HeaderList headerList = this.clickListener;
            int section = itemKey.section;
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) baseViewHolder;
            SectionedListScreen sectionedListScreen = (SectionedListScreen) headerList.screen;
            ListItemState listItemState = ((SectionEntry) ((ArrayList) sectionedListScreen.sections.entries).get(section)).header;
            sectionedListScreen.headerAdapter.bindHeader(listItemState, headerViewHolder);
            return;
        }
        HeaderList headerList2 = this.clickListener;
        ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
        SectionedListScreen sectionedListScreen2 = (SectionedListScreen) headerList2.screen;
        ListItemState listItemState2 = sectionedListScreen2.sections.getItem(itemKey);
        sectionedListScreen2.itemAdapter.bindItem(listItemState2, itemViewHolder);
        // Each bind sets a new click listener on the row's view, replacing the one from an earlier
        // bind of the recycled holder.
        baseViewHolder.itemView.setOnClickListener(new ChallengeClickListener(5, this, baseViewHolder));
    }

    @Override // recycler.RecyclerAdapter
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.dataHost.createViewHolder(viewGroup, viewType);
    }

    @Override // app.adapter.grouped.ExpandableAdapterBase
    public final int toAdapterPosition(int section, int row) {
        // Adds the sizes (items + 1) of all earlier sections, so row is an offset from the
        // section's header row. With counts [2, 3], (1, 0) gives 3, the header of section 1.
        for (int i = 0; i < section; i++) {
            row += this.clickListener.getSectionItemCount(i) + 1;
        }
        return row;
    }
}
