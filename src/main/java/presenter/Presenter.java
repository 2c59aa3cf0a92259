package presenter;

import app.bus.Event;
import app.session2.RideServices;
import app.session2.RideStateHolder;

import reactive.BindingResult;

import screen.Action;

/**
 * A screen controller made from a screen context (xk.ScreenContext): its ride state is the one
 * behind the context's services, its model the context's icons, and it runs on the main thread.
 * A subclass builds its binder in createState (kept in screen and binding), the screen's actions
 * in createScreen (the stream the controller subscribes; the screen showing it reads the same
 * events), and takes the actions sent to it (screen.Action) in handleAction. holder is the ride
 * state, whose settings are the texts of the screen.
 */
public abstract class Presenter extends ScreenPresenter {
    private static final m60.s_2 MAIN =
            m60.s_2.of(io.reactivex.rxjava3.schedulers.Schedulers.from(new MainThreadExecutor()));

    /** The binder createState made, under the names the controllers read it by. */
    public j3.ScreenHost screen;
    public j3.ScreenHost binding;
    public final RideStateHolder holder = session;

    public Presenter(xk.ScreenContext screenContext) {
        super(((RideServices) screenContext.services).rideState, screenContext.icons, MAIN);
    }

    public abstract BindingResult createScreen();

    public abstract void handleAction(Action action);

    @Override
    public j3.ScreenHost createBinder() {
        j3.ScreenHost made = createState();
        screen = made;
        binding = made;
        return made;
    }

    @Override
    public m60.n_2 createStream() {
        return createScreen();
    }

    /** Actions sent to the controller go to handleAction; its screen's own events are the screen's. */
    @Override
    public void handleAction(Event event) {
        if (event instanceof Action) {
            handleAction((Action) event);
        }
    }

    /** Runs work on the main thread's looper. */
    private static final class MainThreadExecutor implements java.util.concurrent.Executor {
        private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

        @Override
        public void execute(Runnable task) {
            handler.post(task);
        }
    }
}
