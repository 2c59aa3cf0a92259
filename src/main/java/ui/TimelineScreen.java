/*
 * PropertyScreen over a timeline view that defers reset and animateTo until a view is bound. In
 * mode 1, shown follows bind and unbind. When shown, reset clears the view's animation and
 * animateTo starts one on the TimeLine. Otherwise each stores a Runnable in pending, which onBind
 * runs once and clears. Only one call is held, so a later call replaces an earlier one. In mode 0,
 * pending instead holds a property with a change callback, and binding just delegates.
 */
package ui;

import com.lanviren.taxi.design.customviews.TimeLine;

import java.util.function.Function;

public final class TimelineScreen extends PropertyScreen {

    // 0 when built from a presenter, 1 otherwise
    public final int mode;
    public Object pending;
    public boolean shown;

    public TimelineScreen(app.driver.flow.BasePresenter basePresenter, Function function) {
        super(basePresenter, function);
        this.mode = 0;
        ValueProperty createProperty = createProperty(new bk.ActionBinder(this, 13));
        this.pending = createProperty;
        createProperty.callback = new app.offer.OfferChangeCallback(this, 23);
    }

    public TimelineScreen(j3.ScreenHost j3ScreenHost, Function function) {
        super(j3ScreenHost, function);
        this.mode = 1;
    }

    @Override
    public void onBind(Object obj) {
        switch (this.mode) {
            case 1:
                super.onBind((m00.TimelineHolder)obj);
                this.shown = true;
                Runnable runnable = (Runnable)this.pending;
                if (runnable != null) {
                    // For example, animateTo(100, 500) before any bind stores a TimelineAnimation
                    // with those values; this bind runs it and then clears pending.
                    runnable.run();
                    this.pending = null;
                    return;
                }
                return;
            default:
                super.onBind(obj);
                return;
        }
    }

    @Override
    public void onUnbind(Object obj) {
        switch (this.mode) {
            case 1:
                super.onUnbind((m00.TimelineHolder)obj);
                this.shown = false;
                return;
            default:
                super.onUnbind(obj);
                return;
        }
    }

    public void reset() {
        setActive(false);
        if (this.shown) {
            ((m00.TimelineHolder)this.boundValue).view.clearAnimation();
            this.pending = null;
            return;
        }
        this.pending = new app.ride.RunnableTask(this, 15);
    }

    public void animateTo(long j, long j2) {
        setActive(true);
        if (this.shown) {
            ((TimeLine)((m00.TimelineHolder)this.boundValue).view).animate(j, j2);
            this.pending = null;
            return;
        }
        this.pending = new view.binding.TimelineAnimation(this, j, j2);
    }
}
