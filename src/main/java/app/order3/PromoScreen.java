/*
 * Shows one promo and records how the user leaves it. On attach, the PromoType is mapped to a
 * PromoKind and SETUP_TEXTS is emitted. The promo API is then asked for that kind through the
 * PromoRepository built in initState. The reply passes through a filter keyed on the kind and a
 * selector before reaching a result consumer bound to this screen. Both handled actions complete
 * the screen, and only the second one sets drivingHome.
 */
package app.order3;

import app.api.PromoKind;
import app.api.PromoRequest;
import app.bus.Event;
import app.command.PromoCommand;
import app.di.AppComponent;
import app.holder.ComponentHolder;
import app.module.AppModule;
import app.consumers.ScreenController;
import app.promo.PromoRepository;
import uy.TryItModel;
import app.promofilter.PromoFilter;
import app.promoresult.PromoResultConsumer;
import app.ref.Ref;
import app.selectors.SelectorFunction;
import app.setup.PromoService;
import di.ScreenComponent;
import app.ui.actions.TryItAction;
import app.ui.actions.PromoEvent;
import ui.ScreenView;
import app.views.IndexedViewFactory;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import java.util.ArrayList;

public final class PromoScreen extends AbstractOrderScreen {
   /**
    * True only when the screen was closed with the second TryItAction; the first action leaves it
    * false.
    */
   public boolean drivingHome;
   public ComponentHolder promoPresenter;
   public final PromoType promoType;

   public PromoScreen(AppComponent component, PromoType type) {
      super(component);
      this.viewFactory = new IndexedViewFactory(28);
      this.promoType = type;
   }

   @Override
   public final void onAttach() {
      super.onAttach();
      PromoType type = this.promoType;
      int ordinal = type.ordinal();
      PromoKind kind;
      // Ordinal 0 (BUBBLE_PROMO) becomes PROMO_FLOATING_BUTTON and ordinal 1 (DRIVE_ME_HOME_PROMO)
      // becomes PROMO_DRIVING_HOME.
      if (ordinal != 0) {
         if (ordinal != 1) {
            kind = null;
         } else {
            kind = PromoKind.PROMO_DRIVING_HOME;
         }
      } else {
         kind = PromoKind.PROMO_FLOATING_BUTTON;
      }

      this.emit(PromoCommand.SETUP_TEXTS, type);
      // promoPresenter is assigned in initState, which must run before onAttach, or this
      // dereference fails.
      PromoRepository repository = (PromoRepository) ((Ref) this.promoPresenter.component).value;
      ArrayList list = new ArrayList();
      list.add(kind);
      // The request asks for just the one kind, and the same kind also configures the filter
      // applied to the reply.
      PromoRequest request = new PromoRequest();
      request.types = list;
      m60.t_2 single = repository.service.api.fetchPromos(request);
      PromoFilter filter = new PromoFilter(kind, 25);
      m60.t_2 filtered = app.payment3.q_2.f(new a70.m(single, filter, 1));
      SelectorFunction selector = new SelectorFunction(14);
      m60.t_2 selected = app.payment3.q_2.f(new a70.m(filtered, selector, 1));
      PromoResultConsumer consumer = new PromoResultConsumer(this, 5);
      n60.c_2[] subscriptions = new n60.c_2[]{app.payment3.q_2.f(new a70.k_2(selected, consumer, 2)).k(r60.f_2.d, r60.f_2.f)};
      this.disposables.addAll(subscriptions);
   }

   @Override
   public final void initState(ScreenComponent component) {
      this.navigator = component.navigator();
      this.registry = component.registry();
      // The service comes from the module's provider and is checked with ld_2.a. It is then
      // wrapped in a Ref and a ComponentHolder, which onAttach unwraps again.
      PromoService service = (PromoService) ((AppModule) component.appModuleRef.module).promoServiceProvider.get();
      ld_2.a(service);
      PromoRepository repository = new PromoRepository(service);
      Ref ref = new Ref(repository, 9);
      ComponentHolder holder = new ComponentHolder();
      holder.component = ref;
      this.promoPresenter = holder;
   }

   @Override
   public final ScreenView createView() {
      ScreenController view = new ScreenController(this.viewContext(), 13);
      TryItModel binding = (TryItModel) view.binding;
      binding.messageLabel.setValue(view.strings().promoMessage());
      // The view shows the promo message and the CROSS icon, taken from the view's own strings and
      // icons.
      binding.screenState.setValue(view.icons.icon("CROSS"));
      return view;
   }

   @Override
   public final void onEvent(Event event) {
      // A non-PromoEvent, or a type that isn't a TryItAction, fails the casts; ordinals above 1
      // are ignored.
      int ordinal = ((TryItAction) ((PromoEvent) event).type).ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            return;
         }

         this.drivingHome = true;
         this.complete();
         return;
      }

      this.drivingHome = false;
      this.complete();
   }
}
