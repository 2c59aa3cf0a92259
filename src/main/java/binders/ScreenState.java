package binders;

import android.app.Activity;

import app.binders.PriceState;

/** Binds a whole screen: its content view is shown, hidden or disabled as one block. */
public class ScreenState extends PriceState {

    public ScreenState(Activity activity) {
        super(activity, android.R.id.content);
    }
}
