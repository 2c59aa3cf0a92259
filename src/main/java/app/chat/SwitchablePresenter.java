/*
 * One presenter class serves three simple screens, each closed by its own exit event. The
 * constructor chosen fixes kind, and with it the state factory, the event class onEvent expects
 * and how inject and controller build the view model. The web page form sets its URL state at
 * once. The status form keeps its content in model and shows it in onStart, and the closeable form
 * sets no state factory at all.
 */
package app.chat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.api.StatusInfo;
import app.core.Dependencies;
import app.core.ScreenEvent;
import app.dispatch2.AppModule;
import app.driver.flow.BaseController;

import app.event.BackEvent2;
import app.event.BackOnlyEvent;
import app.event.CardSelectEvent;
import app.event.EnumObjectEvent2;
import app.event.EnumObjectEvent5;
import app.event.ExitOnlyEvent;
import app.icons.IconProvider;
import app.model.StatusDetails;
import app.presenter.Presenter;
import app.rx.WorkScheduler;
import app.screen.ScreenHost;
import app.session.ScreenPresenter;
import app.session2.RideStateHolder;
import app.state.StatusContent;
import app.state.StatusField;
import app.state.WebPageField;
import app.views.back.BackView;
import app.views.close.CloseableView;
import app.views.status.StatusView;

import factories.AppComponent;

// kind 0: status screen, 1: closeable screen, 2: web page screen.
public final class SwitchablePresenter extends Presenter {
  public final int kind;
  /**
   * For kind 0 this holds the StatusContent; for kinds 1 and 2 it holds the ScreenPresenter built
   * in inject, so controller returns null for those until inject runs.
   */
  public Object model; // Object because various concrete classes.

  public SwitchablePresenter(ScreenHost u, String url) {
    super(u);
    kind = 2;
    stateFactory = new ArgBiFunction(17);
    // The URL state is set in the constructor, before onStart, unlike the status content, which
    // waits for onStart.
    setState(WebPageField.OPEN_URL, url);
  }

  public SwitchablePresenter(ScreenHost u, StatusInfo status, StatusDetails details, String action) {
    super(u);
    kind = 0;
    // Factory 14 builds StatusChange for the StatusField key used in onStart.
    stateFactory = new ArgBiFunction(14);
    model = new StatusContent(status, details, action);
  }

  public SwitchablePresenter(ScreenHost u) {
    super(u);
    // No state factory is set for this kind.
    kind = 1;
  }

  @Override
  public void onStart() {
    switch (kind) {
      case 0: super.onStart(); setState(StatusField.SHOW_STATUS, (StatusContent) model); break;
      default: super.onStart();
    }
  }

  @Override
  public final void onEvent(ScreenEvent event) {
    switch (kind) {
      // Each kind casts to a different event class, so an event of another kind's class throws
      // ClassCastException; other event types of the right class are ignored.
      case 0: if (((CardSelectEvent) event).type == BackEvent2.EXIT) { close(); } break;
      case 1: if (((EnumObjectEvent2) event).type == ExitOnlyEvent.EXIT) { close(); } break;
      default: if (((EnumObjectEvent5) event).type == BackOnlyEvent.EXIT) { close(); } break;
    }
  }

  @Override
  public final BaseController controller() {
    switch (kind) {
      case 0: {
        // A new status model is built on every call and titled from the session strings; model is
        // not used here because it holds the status content.
        BaseController mModel = new ScreenPresenter(dependencies(), 11);
        ((StatusView) mModel.presenter).title.set(mModel.session.strings().statusTitle());
        return mModel;
      }
      case 1:
        return (ScreenPresenter) model;
      default:
        return (ScreenPresenter) model;
    }
  }

  @Override
  public final void inject() {
    switch (kind) {
      case 0: {
        AppComponent component = host.scope.component;
        // Kind 0 builds nothing here; its view model comes from controller instead.
        break;
      }
      case 1: {
        Dependencies injectableDependencies = host.scope.component.appModule.dependencies();
        ld_2.a(injectableDependencies);
        ScreenPresenter model = new ScreenPresenter(injectableDependencies, 18);

        CloseableView npresenter = (CloseableView) model.presenter;
        npresenter.navButton.set(model.icons.icon("CROSS"));
        npresenter.navButton.setLabel(model.session.strings().closeLabel());
        this.model = model;
        break;
      }
      default: {
        // As in the closeable branch, each dependency from the app module is passed to ld_2.a
        // before it is used.
        app.dispatch2.ServiceContainer appModule = host.scope.component.appModule;
        RideStateHolder rideState = appModule.rideState();
        ld_2.a(rideState);
        WorkScheduler scheduler = appModule.scheduler();
        ld_2.a(scheduler);
        IconProvider icons = appModule.icons();
        ld_2.a(icons);
        BaseController model = new ScreenPresenter(rideState, scheduler, icons, 19);

        BackView view = (BackView) model.presenter;
        view.navButton.set(icons.icon("ARROW_LEFT"));
        view.navButton.setLabel(model.session.strings().backLabel());
        this.model = model;
      }
    }
  }
}
