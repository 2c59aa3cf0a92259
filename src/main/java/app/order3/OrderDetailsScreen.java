/*
 * Shows a static information list of four entries that share one book icon, with a back arrow and
 * a title from the texts. initState does nothing, so createView takes the navigator and registry
 * from the screen component itself. onEvent closes the screen for the exit choice whose ordinal is
 * 0 and ignores the rest.
 */
package app.order3;

import app.offer.DispatchAdapter;
import app.ui.actions.ChoiceEvent;
import app.ui.actions.ExitAction;
import di.ScreenComponent;
import app.consumers.ScreenController;
import app.core.Root;
import app.di.AppComponent;
import app.misc.EmptyDataSource;
import app.info.InfoItem;
import sy.InfoModel;
import app.driver.flow.BaseController;
import app.text.TextResources;
import app.widget.ListBinding;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import java.util.LinkedList;

public final class OrderDetailsScreen extends AbstractOrderScreen {

    public OrderDetailsScreen(AppComponent appComponent) {
        super(appComponent);
    }

    /**
     * Empty here, so the base constructor and dispose leave the fields as they are; the registry
     * keeps the component's value set by the base constructor.
     */
    @Override
    public final void initState(ScreenComponent screenComponent) {

    }

    @Override
    public final void onEvent(app.bus.Event event) {
        // The event must be a ChoiceEvent whose type is an ExitAction, or the casts throw; only
        // ordinal 0 dismisses.
        int i = ((ExitAction) ((ChoiceEvent) event).type).ordinal();
        if (i != 0) return;
        dismiss();
    }

    @Override
    public final BaseController createView() {
        ScreenComponent screenComponent = environment.components.screenComponent;
        this.navigator = screenComponent.navigator();
        // Reassigned here; onStart registers the screen through this registry.
        this.registry = screenComponent.registry();

        Root root = screenComponent.appModule.createRoot();
        ld_2.a(root);
        ScreenController controller = new ScreenController(root, 9);

        TextResources localization = controller.getTexts();
        InfoModel model = (InfoModel) controller.binding;

        // The screen state takes the ARROW_LEFT icon, and the title comes from the controller's
        // texts.
        model.screenState.setValue(controller.icons.get("ARROW_LEFT"));
        model.titleLabel.setValue(controller.getTexts().getScreenTitle());

        ui.ViewModelSubjects adaptor = model.itemList;
        adaptor.setBinder(new DispatchAdapter(24));

        EmptyDataSource icon = controller.icons.get("IC_BOOK");
        // The four items are added first to fourth and handed to the list in that order.
        LinkedList<InfoItem> items = new LinkedList<>();

        String firstTitle = localization.getFirstTitle();
        String firstSubtitle = localization.getFirstSubtitle();
        items.add(new InfoItem(icon, firstTitle, firstSubtitle));

        String secondTitle = localization.getSecondTitle();
        String secondSubtitle = localization.getSecondSubtitle();
        items.add(new InfoItem(icon, secondTitle, secondSubtitle));

        String thirdTitle = localization.getThirdTitle();
        String thirdSubtitle = localization.getThirdSubtitle();
        items.add(new InfoItem(icon, thirdTitle, thirdSubtitle));

        String fourthTitle = localization.getFourthTitle();
        String fourthSubtitle = localization.getFourthSubtitle();
        items.add(new InfoItem(icon, fourthTitle, fourthSubtitle));

        adaptor.setItems(items);
        return controller;
    }
}
