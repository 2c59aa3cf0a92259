/*
 * Shows a single flat list, the items of the ViewModelSubjects behind its ForwardingHandler, as
 * one section, where adapter positions equal item indexes. View types and binding come from each
 * ListItemState, through the subjects' itemAdapter. When hasFooter is set, an extra unbound footer
 * row follows the items and gets view type -65535.
 */
package app.adapter.grouped;

import android.view.ViewGroup;

import app.challenge.ui.ChallengeClickListener;

import handlers.ForwardingHandler;

import app.adapter2.ViewHolderFactory;

import listitems.ItemKey;
import app.binding.BoundView;
import lists.ListItemState;

import holders.BaseViewHolder;

import ui.ViewModelSubjects;

public final class ItemListAdapter extends ExpandableAdapterBase {
    public ForwardingHandler clickListener;
    public ViewHolderFactory dataHost;

    @Override // recycler.RecyclerAdapter
    public final int getItemViewType(int position) {
        int viewType;
        // The footer row gets its own fixed view type.
        if (this.hasFooter && position == getRowCount()) {
            // -1 only marks a non-footer row. The view type of an item is then its ListItemState's
            // viewType enum ordinal.
            viewType = -65535;
        } else {
            viewType = -1;
        }
        if (viewType != -1) {
            return viewType;
        }
        ItemKey itemKey = getRowItem(position);
        ViewModelSubjects viewModelSubjects = (ViewModelSubjects) this.clickListener.target;
        Enum type = null;
        if (!viewModelSubjects.items.isEmpty()) {
            type = (Enum) ((ListItemState) viewModelSubjects.items.get(itemKey.index)).viewType();
        }
        return type.ordinal();
    }

    @Override // app.adapter.grouped.ExpandableAdapterBase
    public final int getRowCount() {
        return ((ViewModelSubjects) this.clickListener.target).items.size();
    }

    @Override // app.adapter.grouped.ExpandableAdapterBase
    public final ItemKey getRowItem(int position) {
        // Every row belongs to section 0, and its index is the position itself.
        return new ItemKey(0, position);
    }

    @Override // recycler.RecyclerAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        ItemKey itemKey = getRowItem(position);
        if (this.hasFooter && position == getRowCount()) {
            return;
        }
        ForwardingHandler forwardingHandler = this.clickListener;
        BoundView itemViewHolder = (BoundView) baseViewHolder;
        ViewModelSubjects viewModelSubjects = (ViewModelSubjects) forwardingHandler.target;
        // Position and item index match because getRowItem maps one to the other directly.
        ListItemState listItemState = (ListItemState) viewModelSubjects.items.get(itemKey.index);
        viewModelSubjects.itemAdapter.bind(listItemState, itemViewHolder);
        // The holder's view gets a fresh click listener on every bind, replacing any earlier one.
        baseViewHolder.itemView.setOnClickListener(new ChallengeClickListener(3, this, baseViewHolder));
    }

    @Override // recycler.RecyclerAdapter
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.dataHost.createViewHolder(viewGroup, viewType);
    }

    @Override // app.adapter.grouped.ExpandableAdapterBase
    public final int toAdapterPosition(int section, int row) {
        // There is only one section, so the section argument is ignored and the row is already the
        // adapter position.
        return row;
    }
}
