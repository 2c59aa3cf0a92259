package binding;

import java.util.function.Function;

/**
 * A text of a screen that a presenter sets and shows or hides; the function picks the text's view
 * from the attached screen. TextScreenBase does the work (setVisible, setValue), as for
 * ui.LabelScreen.
 */
public final class DisposableHandle extends view.binding.TextScreenBase {
    public DisposableHandle(j3.ScreenHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    /** Same as setVisible. */
    public void setShown(boolean shown) {
        setVisible(shown);
    }

    /** Same as setValue. */
    public void setText(String text) {
        setValue(text);
    }
}
