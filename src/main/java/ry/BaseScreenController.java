package ry;

import java.util.ArrayList;
import java.util.Optional;

import app.icons.IconProvider;
import app.session2.Services;
import app.text.DriverStrings;

import io.reactivex.rxjava3.core.Observable;

import ui.AttachHost;
import ui.Attachable;

/**
 * Base of the screen controllers that build a screen model (createModel), turn its widgets into
 * the screen's actions (createBindings, createExtraBindings) and apply the presenter's events to
 * it (onEvent). The model is built when the controller is first attached to its page or asked for
 * its actions, not in this constructor, because createModel reads fields the subclass sets after
 * it. services, icons and the texts come from the ScreenContext it is built with.
 */
public abstract class BaseScreenController implements AttachHost {
    public final xk.ScreenContext context;
    public final Services services;
    public final IconProvider icons;
    /** The driver app's texts of the screen context, under the name screens read its groups by. */
    public final DriverStrings resources;
    /** Gives the driver app's texts of the screen context, as they are when asked. */
    public final java.util.function.Supplier<DriverStrings> textSource = () -> strings();
    /** The screen model; null until the controller is first attached or asked for its actions. */
    public ui.Presenter model;
    /** The same model as the screens read it, set whenever model() builds it. */
    public ui.Presenter binding;
    /** The page the model is bound to now, null while detached. */
    public Object page;
    public final ArrayList<Attachable> attachables = new ArrayList<>();

    public BaseScreenController(xk.ScreenContext context) {
        this.context = context;
        this.services = context.services;
        this.icons = context.icons;
        this.resources = context.strings;
    }

    public abstract ui.Presenter createModel();

    /** The actions the model's widgets send, as events of the screen's action type. */
    public abstract m60.m createBindings();

    /** Actions a screen sends besides those of createBindings; none by default. */
    public m60.m createExtraBindings() {
        return m60.m.n();
    }

    /** Applies an event of the presenter to the model. */
    public abstract void onEvent(app.bus.TypedEvent event);

    public final ui.Presenter model() {
        if (model == null) {
            model = createModel();
            binding = model;
        }
        return model;
    }

    /** All the actions of the screen: those of createBindings and of createExtraBindings. */
    public final m60.m actions() {
        model();
        return m60.m.from(Observable.merge(Observable.wrap(createBindings()), Observable.wrap(createExtraBindings())));
    }

    @Override
    public void addAttachable(Attachable attachable) {
        attachables.add(attachable);
        if (page != null) {
            attachable.onAttach(page);
        }
    }

    /** The page shows the screen: the model and everything attached here are bound to it. */
    public void attach(Object page) {
        this.page = page;
        model().onBind(page);
        for (int i = 0; i < attachables.size(); i++) {
            attachables.get(i).onAttach(page);
        }
    }

    /** The page no longer shows the screen. */
    public void detach() {
        Object page = this.page;
        if (page == null) {
            return;
        }
        for (int i = 0; i < attachables.size(); i++) {
            attachables.get(i).onDetach(page);
        }
        model.release(page);
        this.page = null;
    }

    public final DriverStrings strings() {
        return context.strings;
    }

    /** The screen's texts: the driver app's own texts of the screen context. */
    public final DriverStrings texts() {
        return context.strings;
    }

    /**
     * The session's text set: the app makes the screen context's strings from it (one object), so
     * this is the same object seen as the text set.
     */
    public final app.text.TextResources getTexts() {
        return (app.text.TextResources) context.strings;
    }

    /** The hints of the screen's fields, which are among the driver app's texts of the screen context. */
    public final DriverStrings hints() {
        return context.strings;
    }

    /** The work profile page's texts, among the driver app's texts of the screen context. */
    public final DriverStrings.AccountStrings accountStrings() {
        return context.strings.accountStrings();
    }

    /** The texts screens share, which are the same driver app's texts of the screen context. */
    public final DriverStrings commonTexts() {
        return context.strings;
    }

    /** What hands the screen's actions to the handler set last; null until one is set. */
    private observers.CallbackObserver actionHandling;

    /** Hands every action of the screen (those of actions()) to the handler, as they come, in place of the one set before. */
    public final void setActionHandler(java.util.function.Consumer<Object> handler) {
        if (actionHandling != null) {
            actionHandling.a();
        }
        actionHandling = actions().subscribe((p60.f_2) handler::accept);
    }

    public final n00.TextStyler styler() {
        return context.styler;
    }

    /** What puts values and texts together in the screens' texts: the styler. */
    public final n00.TextStyler formatter() {
        return context.styler;
    }

    public final xk.PermissionTexts permissionTexts() {
        return context.permissionTexts;
    }

    /** The page showing the screen, which opens the screens it leads to; empty while detached. */
    public final Optional navigator() {
        return Optional.ofNullable(page);
    }
}
