package app.session;

import app.core.Dependencies;
import app.driver.flow.BaseController;
import app.icons.IconProvider;
import app.rx.WorkScheduler;
import app.session2.RideStateHolder;
import app.views.back.BackView;
import app.views.chat.ChatSendView;
import app.views.close.CloseableView;
import app.views.status.StatusView;

import app.bus.Event;

import ui.Presenter;

/**
 * The content controller of the simple screens a presenter hosts; kind picks the screen's view:
 * 11 the status page, 14 the chat message form, 18 a page with a close button, 19 a page with a
 * back button. The view (presenter, also read as view and binding) is a plain holder of the
 * screen's fields that the hosting presenter fills; the hosting presenter also takes the view's
 * events, so the content has no presenter and no events of its own. icons (also model) gives the
 * view's icons, stateHolder is the ride state.
 */
public final class ScreenPresenter extends BaseController {
    public final int kind;
    public final IconProvider icons;
    public final IconProvider model;
    public final RideStateHolder stateHolder;
    public final Object presenter;
    public final Object view;
    public final Object binding;

    public ScreenPresenter(Dependencies dependencies, int kind) {
        this(dependencies.rideState, dependencies.scheduler, dependencies.icons, kind);
    }

    public ScreenPresenter(RideStateHolder rideState, WorkScheduler scheduler, IconProvider icons, int kind) {
        super(rideState, (m60.s_2) scheduler);
        this.kind = kind;
        this.icons = icons;
        this.model = icons;
        this.stateHolder = rideState;
        this.presenter = createView(kind);
        this.view = presenter;
        this.binding = presenter;
    }

    private static Object createView(int kind) {
        switch (kind) {
            case 11:
                return new StatusView();
            case 14:
                return new ChatSendView();
            case 18:
                return new CloseableView();
            case 19:
                return new BackView();
            default:
                throw new IllegalStateException("Unknown screen kind " + kind);
        }
    }

    /** The content has no presenter of its own: its view is filled by the hosting presenter. */
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public m60.m createStateStream() {
        return z60.y_2.a;
    }

    @Override
    public void handleAction(Event action) {
        throw new IllegalStateException("The hosting presenter handles the actions of screen kind " + kind);
    }
}
