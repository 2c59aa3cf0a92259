/*
 * Returns, on each invoke, a text view found by id in the given no-internet bottom bar layout:
 * kind 0 yields the message text and any other kind yields the action view. Nothing is cached, so
 * each call searches the layout again.
 */
package app.bottombar2;

import android.widget.TextView;

import com.lanviren.taxi.design.customviews.bottombar.layout.NoInternetBottomBarLayout;

import express.libya.driver.R;

import kotlin.jvm.functions.Function0;

public final class NoInternetViewGetter implements Function0 {

    public final int $kind;
    public final NoInternetBottomBarLayout layout;

    public NoInternetViewGetter(NoInternetBottomBarLayout noInternetBottomBarLayout, int i) {
        this.$kind = i;
        this.layout = noInternetBottomBarLayout;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                return (TextView) this.layout.findViewById(R.id.no_internet_text);

            default:
                return (TextView) this.layout.findViewById(R.id.no_internet_action);
        }
    }
}
