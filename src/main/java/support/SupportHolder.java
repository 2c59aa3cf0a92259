package support;

import app.bottombar.BottomBarManager;
import app.snackbar.NoInternetBar;
import bottombar.BarContent;
import com.google.android.material.snackbar.BaseTransientBottomBar;

/** Shows the bottom bars of the support and progress screens. */
public final class SupportHolder {

    private SupportHolder() {
    }

    /**
     * Shows content as a bar through bars, in place of the bar shown now. A tap on the bar runs
     * onClick (none when null); onShown runs once the bar is on screen and onHidden once it is
     * gone. mode is the kind of bar; every kind stays until it is hidden or swiped away.
     */
    public static void showBottomBar(BottomBarManager bars, BarContent content, Runnable onClick, Runnable onShown,
            Runnable onHidden, int mode) {
        NoInternetBar bar = new NoInternetBar(content.parent, content.layout, content.swipeable);
        if (onClick != null) {
            content.layout.setOnClickListener(v -> onClick.run());
        }
        bar.addCallback(new BaseTransientBottomBar.BaseCallback<NoInternetBar>() {
            @Override
            public void onShown(NoInternetBar shown) {
                onShown.run();
            }

            @Override
            public void onDismissed(NoInternetBar hidden, int event) {
                onHidden.run();
            }
        });
        bars.showModal(bar, null);
    }
}
