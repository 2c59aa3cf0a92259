package binders;

import android.app.Activity;

import app.binders.GroupedTextBinder;

/**
 * A text with the view that goes with it (its container or its icon): both are shown and hidden
 * together, and empty text hides them.
 */
public class LabeledContainerState extends GroupedTextBinder {

    /** flags is a mask of defaulted arguments, as with the other binders. */
    public LabeledContainerState(Activity activity, int textId, Integer companionId, int flags) {
        super(activity, textId, companionId);
    }
}
