/*
 * Lists navigation apps and saves the one the user picks. inject must run first, because it fills
 * the stage, registry, settings store, texts and icons that later calls read. onShow and
 * updateView combine the store's loaded source with its selected app, pass the result to
 * RouteListHandler instances and keep the subscription in disposables. A CloseEvent completes the
 * screen, and an AppSelectedEvent saves the chosen app through the store's repository.
 */
package app.order3;

import app.bus.Event;
import app.completion.CompletionAction;
import app.di.AppComponent;
import app.holder.ComponentHolder;
import app.icons.IconProvider;
import app.dispatch2.AppModule;
import app.navapps.NavigationApp;
import app.navigation.AppSelectedEvent;
import app.navigation.CloseEvent;
import app.navrepo.NavigationRepository;
import app.navstore.NavigationSettingsStore;
import app.selectors.SelectorFunction;
import di.ScreenComponent;
import app.stage.ScreenStage;
import app.text.TextResources;
import app.work.ArgsTask;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import java.util.Optional;

public final class NavigationSettingsScreen extends BaseOrderScreen {
   public ComponentHolder settingsStore;
   /**
    * Chooses the header: when true, the close icon and modal subtitle; otherwise the back arrow
    * and plain subtitle.
    */
   public final boolean isNavigationEnabled;
   public IconProvider navState;
   public TextResources routeSource;
   public ScreenStage stage;

   public NavigationSettingsScreen(AppComponent component, boolean isNavigationEnabled) {
      super(component);
      this.isNavigationEnabled = isNavigationEnabled;
   }

   @Override
   public final void onShow() {
      super.onShow();
      NavigationSettingsStore store = (NavigationSettingsStore) this.settingsStore.component;
      m60.t_2 saved = store.source.load();
      m60.h_2 selected = store.selectedApp();
      SelectorFunction toOptional = new SelectorFunction(1);
      m60.t_2 combined = m60.t_2.q(saved, app.payment3.q_2.d(new x60.p_2(selected, toOptional, 1)).c(Optional.empty()), new SelectorFunction(2));
      RouteListHandler handler = new RouteListHandler(this);
      // RouteListHandler instances are used twice: one goes into the combined chain and a second
      // one receives the final result.
      n60.c_2[] subscriptions = new n60.c_2[]{app.payment3.q_2.f(new a70.m(combined, handler, 1)).k(new RouteListHandler(this), r60.f_2.f)};
      // Each call adds a new subscription, so showing the screen again subscribes again.
      this.disposables.addAll(subscriptions);
   }

   @Override
   public final void onEvent(Event event) {
      if (event instanceof CloseEvent) {
         this.complete();
         return;
      }

      if (event instanceof AppSelectedEvent) {
         ComponentHolder store = this.settingsStore;
         NavigationApp selectedApp = (NavigationApp) ((AppSelectedEvent) event).app;
         NavigationRepository repository = ((NavigationSettingsStore) store.component).repository;
         // The repository and the selected app are bundled into a task. The observer, built with a
         // completion action bound to this screen, is also kept in disposables.
         ArgsTask task = new ArgsTask(10, repository, selectedApp);
         m60.a_2 completable = app.payment3.q_2.b(new v60.f_2(task, 2));
         CompletionAction onComplete = new CompletionAction(this, 6);
         p60.f_2 onError = r60.f_2.f;
         u60.f_2 observer = new u60.f_2(0, onError, onComplete);
         completable.k(observer);
         n60.c_2[] subscriptions = new n60.c_2[]{observer};
         this.disposables.addAll(subscriptions);
      }

   }

   @Override
   public final void inject() {
      ScreenComponent component = this.environment.components.screenComponent;
      AppModule module = component.appModule;
      ScreenStage screenStage = module.stage();
      // ld_2.a is applied to each module-provided value before it is stored.
      ld_2.a(screenStage);
      this.stage = screenStage;
      this.registry = component.registry();
      // The store comes from the component's provider, wrapped in a ComponentHolder; onShow,
      // onEvent and updateView read it back through the holder's component field.
      this.settingsStore = new ComponentHolder((NavigationSettingsStore) component.navigationStoreProvider.get(), 15);
      this.routeSource = (TextResources) component.navigationTextsProvider.get();
      IconProvider icons = module.icons();
      ld_2.a(icons);
      this.navState = icons;
   }

   /** Re-renders the app list from the store's current saved source and selection (after a save). */
   public final void updateView() {
      NavigationSettingsStore store = (NavigationSettingsStore) this.settingsStore.component;
      m60.t_2 combined = m60.t_2.q(store.source.load(), app.payment3.q_2.d(new x60.p_2(store.selectedApp(), new SelectorFunction(1), 1)).c(Optional.empty()), new SelectorFunction(2));
      // Same chain as onShow, so every call adds one more subscription.
      n60.c_2[] subscriptions = new n60.c_2[]{app.payment3.q_2.f(new a70.m(combined, new RouteListHandler(this), 1)).k(new RouteListHandler(this), r60.f_2.f)};
      this.disposables.addAll(subscriptions);
   }
}
