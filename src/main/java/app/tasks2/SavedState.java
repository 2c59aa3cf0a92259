/*
 * Saved UI state that adds one boolean flag to the base saved state. The flag is written as an int
 * after the base fields and read back in the same order, so both sides must keep that order.
 */
package app.tasks2;

import android.os.Parcel;
import android.os.Parcelable;

import app.creators.SavedStateCreator;
import app.state.BaseSavedState;

public final class SavedState extends BaseSavedState {
    public boolean flagged;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            loader = SavedState.class.getClassLoader();
        }
        // The value 1 reads as true, and any other int reads as false.
        flagged = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(flagged ? 1 : 0);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(10);

}
