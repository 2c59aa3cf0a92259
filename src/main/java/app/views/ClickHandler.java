/*
 * Routes a click by kind. Kind 0 notifies a BottomSheetActivity, 2 a SwitchBinder, 4 dismisses a
 * Dismissable and 6 forwards the view to a ClickListener. The target must match its kind or the
 * cast throws, and kinds with no case do nothing.
 */
package app.views;

import android.view.View;

import com.google.android.material.datepicker.n_2;
import com.lanviren.taxi.design.customviews.bottombar.layout.NoInternetBottomBarLayout;

import app.driver.ui.SwitchBinder;

import textfield.Dismissable;

import listeners.ClickListener;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ((BottomSheetActivity)this.target).onViewClicked();
                break;
            }
            case 1: {
                ((n_2)this.target).B0();
                throw null;
            }
            case 2: {
                ((SwitchBinder)this.target).onClicked();
                break;
            }
            case 4: {
                ((Dismissable)this.target).dismiss();
                break;
            }
            case 6: {
                ClickListener listener = (ClickListener)this.target;
                int state = NoInternetBottomBarLayout.defaultState;
                // Hands the clicked view through unchanged.
                listener.onClick(v);
                break;
            }
        }
    }
}
