package app.selection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter2.ViewHolderFactory;
import app.presentation.view.MethodViewHolder;

import express.libya.driver.R;

import holders.BaseViewHolder;

/**
 * The choice in the list of top-up methods: the method the driver picked last (null until then).
 * It also makes the list's rows, one MethodViewHolder (icon and name) per method.
 */
public final class TopUpMethodSelection implements ViewHolderFactory {
    public Object selected;

    @Override
    public BaseViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        return new MethodViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_up_method_item, viewGroup, false));
    }
}
