/*
 * ListenerScreen that adds one items property built through createProperty.
 */
package ui;

public final class ItemScreen extends view.binding.ListenerScreen {

    public final ValueProperty itemsProperty = createProperty(new view.binding.PropertySetter(3));

    public ItemScreen(kt.ItemParent itemParent, ks.ItemMapper itemMapper) {
        super(itemParent, itemMapper);
    }
}
