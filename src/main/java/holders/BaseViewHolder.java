package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list view holders: a RecyclerView holder that tells its adapter position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The holder's position in its adapter, or -1 (NO_POSITION) once it is no longer bound. */
    public final int adapterPosition() {
        return getBindingAdapterPosition();
    }
}
