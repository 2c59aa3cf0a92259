/*
 * Binds its screen to the very object it is attached with, unlike ViewBinder, which first runs an
 * adapter function over it. onAttach stores the object in boundValue and hands it to onBind.
 * onDetach hands that same stored object to onUnbind and then clears it. It also builds the
 * property screens it hosts, passing itself as their host.
 */
package ui;

import java.util.function.Function;

public abstract class BaseBinder extends j3.ScreenHost implements Attachable {

    public final driver.ViewModelSelector selector;
    public Object boundValue;

    public BaseBinder(AttachHost attachHost) {
        super(10, false);
        driver.ViewModelSelector viewModelSelector = new driver.ViewModelSelector(12);
        this.selector = viewModelSelector;
        attachHost.addAttachable(this);
    }

    public final TextField2 createMappedProperty(Function function) {
        return new TextField2(this, function, null);
    }

    /** createFlagProperty under the name the order details page gives it. */
    public final AnimatedScreen createAnimatedScreen(Function function) {
        return createFlagProperty(function);
    }

    public final AnimatedScreen createFlagProperty(Function function) {
        AnimatedScreen animatedScreen = new AnimatedScreen(this, function);
        // Every flag screen built here starts at false before any view is bound.
        animatedScreen.setValue(Boolean.valueOf(false));
        return animatedScreen;
    }

    @Override
    public final void onDetach(Object obj) {
        // onUnbind receives the stored object before it is cleared, so a subclass can still remove
        // its listeners from it.
        onUnbind(this.boundValue);
        this.boundValue = null;
    }

    @Override
    public final void onAttach(Object obj) {
        this.boundValue = obj;
        Object obj2 = this.boundValue;
        // A null object is stored but not bound; it ends in an exception naming this binder.
        if (obj2 != null) {
            onBind(obj2);
            return;
        }
        throw new RuntimeException(app.money.StringTrimmer.concat("Failed to get view for ", app.money.StringTrimmer.describe(this)));
    }
}
