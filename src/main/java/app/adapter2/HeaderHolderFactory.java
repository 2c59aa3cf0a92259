package app.adapter2;

import android.view.ViewGroup;

import app.recycler.BaseViewHolder;

/**
 * Creates a header holder from the parent group alone, without the int argument ViewHolderFactory
 * takes.
 */
public interface HeaderHolderFactory {
    BaseViewHolder createHeaderHolder(ViewGroup viewGroup);
}
