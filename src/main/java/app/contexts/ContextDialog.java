package app.contexts;

import android.content.Context;

/**
 * A dialog that belongs to one activity context.
 */
public interface ContextDialog {
    Context getContext();
}
