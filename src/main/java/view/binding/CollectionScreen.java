package view.binding;

import java.util.function.Function;

/**
 * A screen part whose properties act on a part of its bound holder: viewOf picks that part (for
 * example the view of a holder) before the properties are attached.
 */
public class CollectionScreen extends ui.PropertyScreen {
    public final Function viewOf;

    public CollectionScreen(j3.ScreenHost host, Function function, Function viewOf) {
        super(host, function);
        this.viewOf = viewOf;
    }

    @Override
    public void onBind(Object bound) {
        super.onBind(viewOf.apply(bound));
    }

    @Override
    public void onUnbind(Object bound) {
        super.onUnbind(bound == null ? null : viewOf.apply(bound));
    }
}
