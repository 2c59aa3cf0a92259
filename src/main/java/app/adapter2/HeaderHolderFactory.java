/*
 * Contract for building a header view holder inside a given parent ViewGroup.
 */
package app.adapter2;

import android.view.ViewGroup;

import holders.BaseViewHolder;

public interface HeaderHolderFactory {
    BaseViewHolder createHeaderHolder(ViewGroup viewGroup);
}
