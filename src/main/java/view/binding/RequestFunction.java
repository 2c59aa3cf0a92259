package view.binding;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Function;

/**
 * Picks a part of a trip button: mapper gives the button, kind is the index of its child (0 its
 * text, then its other parts); a button without such a child is itself the part.
 */
public final class RequestFunction implements Function {
    public final Function mapper;
    public final int kind;

    public RequestFunction(Function mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object state) {
        View button = bz.PropertyBinder.viewOf(mapper.apply(state));
        if (button instanceof ViewGroup && ((ViewGroup) button).getChildCount() > kind) {
            return ((ViewGroup) button).getChildAt(kind);
        }
        return button;
    }
}
