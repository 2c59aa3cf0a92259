package recycler;

import androidx.recyclerview.widget.RecyclerView;

import holders.BaseViewHolder;

/** Base of the app's list adapters: a RecyclerView adapter of the app's view holders. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
