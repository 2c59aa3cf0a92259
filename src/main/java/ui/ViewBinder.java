/*
 * Binds its subclass to the result of an adapter function over the attached object. onAttach
 * stores that result in boundValue and passes it to onBind, and throws an exception when the
 * adapter gives null. onDetach passes the stored value to onUnbind, then clears it.
 */
package ui;

import java.util.function.Function;

public abstract class ViewBinder extends j3.ScreenHost implements Attachable {

    public final j3.ScreenHost host;
    public final Function adapter;
    public Object boundValue;

    public ViewBinder(j3.ScreenHost j3ScreenHost, Function function) {
        super(10, false);
        this.host = j3ScreenHost;
        this.adapter = function;
        j3ScreenHost.addAttachable(this);
    }

    @Override
    public final void onDetach(Object obj) {
        onUnbind(this.boundValue);
        this.boundValue = null;
    }

    @Override
    public final void onAttach(Object obj) {
        this.boundValue = this.adapter.apply(obj);
        Object obj2 = this.boundValue;
        if (obj2 != null) {
            onBind(obj2);
            return;
        }
        throw new RuntimeException(app.money.StringTrimmer.concat("Failed to get view for ", app.money.StringTrimmer.describe(this)));
    }
}
