package cartstate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The checkout's view of the cart: the cached entries it was built from and the entry chosen, if
 * any. subject tells the current entries at once and then every change.
 */
public final class CartState {
    public final m70.b_2<Object> subject;
    public Object selected;

    public CartState(Collection<?> entries, Object selected) {
        this.selected = selected;
        this.subject = m70.b_2.F(Collections.unmodifiableList(new ArrayList<Object>(entries)));
    }
}
