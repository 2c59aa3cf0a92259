package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.pix.view.TextRecyclerHolder;

/**
 * Work posted to a view's queue; kind picks it. 29: scrolls the holder's list so that the
 * holder's row, the selected one, is shown.
 */
public final class ViewTasks implements Runnable {
    public final Object target;
    public final int kind;

    public ViewTasks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 29) {
            throw new IllegalStateException("Unknown task kind " + kind);
        }
        TextRecyclerHolder holder = (TextRecyclerHolder) target;
        int position = holder.getRecyclerView().getChildAdapterPosition(holder.view);
        if (position != RecyclerView.NO_POSITION) {
            holder.getRecyclerView().smoothScrollToPosition(position);
        }
    }
}
