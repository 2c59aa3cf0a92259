package app.views;

/**
 * Holds the activity given at construction; the final field is never reassigned.
 */
public final class ViewRef {

    public final BottomSheetActivity receiver;

    public ViewRef(final BottomSheetActivity fragment) {

        this.receiver = fragment;
    }

}
