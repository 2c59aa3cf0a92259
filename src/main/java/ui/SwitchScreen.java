/*
 * PropertyScreen for a button whose binding depends on mode, which is fixed by the constructor
 * used. Mode 0, built from a trip view state, binds an ActionButtonView by handing its view and
 * pendingAction to rc_2.f, and hands it null on unbind. That constructor also creates subject and
 * three child screens over request functions. Mode 1 binds a StepButtonView by setting click and
 * long-click handlers on this screen. In setVisible, mode 1 also runs pendingAction after the
 * visibility update when one is set.
 */
package ui;

import com.google.android.gms.internal.mlkit_vision_face_bundled.rc_2;

import java.util.function.Function;

public final class SwitchScreen extends PropertyScreen implements SubjectProvider {

    public Object subject;
    public Runnable pendingAction;
    // 0 when built from a trip view state, 1 otherwise; selects how views are bound
    public final int mode;

    public SwitchScreen(app.trip.TripViewState tripViewState, net.jalvovia.HttpRequestMapper httpRequestMapper) {
        super(tripViewState, httpRequestMapper);
        this.mode = 0;
        this.subject = new m70.Subject();
        this.pendingAction = new app.ride.RunnableTask(this, 13);
        // These screens are built with the trip view state as host and are not kept in fields
        // here.
        new view.binding.TextScreenBase(tripViewState, new view.binding.RequestFunction(httpRequestMapper, 0));
        new BasicScreen(tripViewState, new view.binding.RequestFunction(httpRequestMapper, 1));
        new BasicScreen(tripViewState, new view.binding.RequestFunction(httpRequestMapper, 2));
    }

    public SwitchScreen(j3.ScreenHost j3ScreenHost, Function function) {
        super(j3ScreenHost, function);
        this.mode = 1;
    }

    @Override
    public final void onBind(Object obj) {
        switch (this.mode) {
            case 0:
                yv.ActionButtonView actionButtonView = (yv.ActionButtonView)obj;
                super.onBind(actionButtonView);
                // The action is handed over only after the base bind; on unbind it is withdrawn
                // before the base unbind.
                rc_2.f(actionButtonView.view, (app.ride.RunnableTask)this.pendingAction);
                return;
            default:
                yv.StepButtonView stepButtonView = (yv.StepButtonView)obj;
                super.onBind(stepButtonView);
                // Both handlers are ActionHandlers on this screen, told apart by their second
                // argument.
                stepButtonView.clickHandler = new view.binding.ActionHandler(this, 0);
                stepButtonView.longClickHandler = new view.binding.ActionHandler(this, 1);
                return;
        }
    }

    @Override
    public final void onUnbind(Object obj) {
        switch (this.mode) {
            case 0:
                yv.ActionButtonView actionButtonView = (yv.ActionButtonView)obj;
                rc_2.f(actionButtonView.view, null);
                super.onUnbind(actionButtonView);
                return;
            default:
                yv.StepButtonView stepButtonView = (yv.StepButtonView)obj;
                stepButtonView.clickHandler = null;
                stepButtonView.longClickHandler = null;
                super.onUnbind(stepButtonView);
                return;
        }
    }

    @Override
    public void setVisible(boolean z) {
        switch (this.mode) {
            // Mode 1 runs pendingAction each time visibility is set, after the property update,
            // when it is not null.
            case 1:
                super.setVisible(z);
                Runnable runnable = this.pendingAction;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                super.setVisible(z);
                return;
        }
    }

    @Override
    public m70.Subject getSubject() {
        return (m70.Subject)this.subject;
    }
}
