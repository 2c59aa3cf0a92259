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
 * events, so the content has no events of its own. icons (also model) gives the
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

    /**
     * The kind of the content being built on this thread: BaseController's constructor asks for the
     * view (createPresenter) before this class has stored its kind.
     */
    private static final ThreadLocal<Integer> KIND_IN_CONSTRUCTION = new ThreadLocal<>();

    private static m60.s_2 enterKind(int kind, WorkScheduler scheduler) {
        KIND_IN_CONSTRUCTION.set(kind);
        return (m60.s_2) scheduler;
    }

    public ScreenPresenter(RideStateHolder rideState, WorkScheduler scheduler, IconProvider icons, int kind) {
        super(rideState, enterKind(kind, scheduler));
        KIND_IN_CONSTRUCTION.remove();
        this.kind = kind;
        this.icons = icons;
        this.model = icons;
        this.stateHolder = rideState;
        this.presenter = ((BaseController) this).presenter;
        this.view = presenter;
        this.binding = presenter;
    }

    private static Presenter createView(int kind, BaseController controller) {
        switch (kind) {
            case 11:
                return new StatusView(controller);
            case 14:
                return new ChatSendView(controller);
            case 18:
                return new CloseableView(controller);
            case 19:
                return new BackView(controller);
            default:
                throw new IllegalStateException("Unknown screen kind " + kind);
        }
    }

    /** The view of the content's kind; the hosting presenter fills it. */
    @Override
    public Presenter createPresenter() {
        return createView(KIND_IN_CONSTRUCTION.get(), this);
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
