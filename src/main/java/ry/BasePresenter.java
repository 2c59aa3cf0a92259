package ry;

import java.util.ArrayList;
import java.util.Optional;

import app.dialog.ActionOption;
import app.dialog.ActionResult;
import app.dialog.DialogController;
import app.icons.IconProvider;
import app.localization.Localization;

import ui.AttachHost;
import ui.Attachable;
import ui.BaseBinder;

/**
 * Base of the presenters that build a screen binder (buildState), turn its widgets into the
 * screen's events (buildScreen), apply events to it (handleEvent) and take the answers to the
 * dialogs they show (onDialogResult). As in BaseScreenController the binder is built when it is
 * first used, not in this constructor, because buildState reads fields the subclass sets after it.
 * The icons, texts and dialogs come from the PresenterContext it is built with.
 */
public abstract class BasePresenter implements AttachHost, ui.ScreenView {
    public final xk.PresenterContext context;
    public final IconProvider iconFactory;
    public final Localization localization;
    public final DialogController dialogs;
    /** The screen binder; null until first used (see getBinder). */
    private BaseBinder binder;
    /** The same binder as the screens read it, set whenever getBinder builds it. */
    public BaseBinder binding;
    /** The page the binder is bound to now, null while detached. */
    public Object page;
    public final ArrayList<Attachable> attachables = new ArrayList<>();

    public BasePresenter(xk.PresenterContext context) {
        this.context = context;
        this.iconFactory = context.icons;
        this.localization = context.localization;
        this.dialogs = context.dialogs;
    }

    public abstract BaseBinder buildState();

    /** The events of the screen, made from the binder's widgets. */
    public abstract m60.Single<?> buildScreen();

    /** Applies an event to the binder. */
    public abstract void handleEvent(app.bus.TypedEvent event);

    /** The dialog shown under the tag was answered with result (and option, if it had any). */
    public abstract void onDialogResult(String tag, ActionResult result, ActionOption option);

    public final BaseBinder getBinder() {
        if (binder == null) {
            binder = buildState();
            binding = binder;
        }
        return binder;
    }

    /** The binder, which holds the page it is bound to in its view field. */
    public final j3.ScreenHost getViewRef() {
        return getBinder();
    }

    /** The page the binder is bound to; empty while detached. */
    public final Optional<Object> currentView() {
        return Optional.ofNullable(getBinder().view);
    }

    /** The texts of the location permission and policy screens. */
    public final Localization.Strings texts() {
        return localization.strings();
    }

    /** The events of the screen; builds the binder first, as buildScreen reads its widgets. */
    public final m60.Single<?> events() {
        getBinder();
        return buildScreen();
    }

    @Override
    public void addAttachable(Attachable attachable) {
        attachables.add(attachable);
        if (page != null) {
            attachable.onAttach(page);
        }
    }

    /** The page shows the screen: the binder and everything attached here are bound to it. */
    public void attach(Object page) {
        getBinder();
        this.page = page;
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
        this.page = null;
    }
}
