package ui;

import java.util.function.BiConsumer;
import java.util.function.Function;

public class PropertyScreen extends ViewBinder {

    public final ValueProperty titleProperty;
    public final ValueProperty visibleProperty;
    /** visibleProperty under the name presenters give it. */
    public final ValueProperty visible;
    public final ValueProperty activeProperty;

    public PropertyScreen(j3.ScreenHost j3ScreenHost, Function function) {
        super(j3ScreenHost, function);
        // Active and visible both start true; the title starts null until setTitle is called.
        this.activeProperty = new ValueProperty(this, true, new bz.PropertyBinder(19));
        this.visibleProperty = new ValueProperty(this, true, new bz.PropertyBinder(20));
        this.visible = visibleProperty;
        this.titleProperty = createProperty(new bz.PropertyBinder(21));
    }

    /**
     * Properties made here start with a null value and register with this screen.
     */
    public final ValueProperty createProperty(BiConsumer biConsumer) {
        return new ValueProperty(this, null, biConsumer);
    }

    public final void setTitle(String str) {
        titleProperty.update(str);
    }

    public void setVisible(boolean z) {
        visibleProperty.update(z);
    }

    public final void setActive(boolean z) {
        activeProperty.update(z);
    }

    /** Shows the text (the title property), as the text screens and buttons do. */
    public void setValue(String text) {
        setTitle(text);
    }

    /** Lets the view take input or not (the active property), as the buttons do. */
    public void setEnabled(boolean enabled) {
        setActive(enabled);
    }
}
