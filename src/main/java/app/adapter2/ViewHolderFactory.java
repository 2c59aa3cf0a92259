/*
 * Contract for building a view holder from a parent ViewGroup and an integer argument.
 */
package app.adapter2;

import android.view.ViewGroup;

import holders.BaseViewHolder;

public interface ViewHolderFactory {
    BaseViewHolder createViewHolder(ViewGroup viewGroup, int i);
}
