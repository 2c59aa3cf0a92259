package ui;

import java.util.function.Function;

/**
 * An icon of a screen model: setValue shows an icon of the design (its drawable) in the image
 * view, null clears it; setEnabled is the view's active state.
 */
public class IconField extends view.binding.CollectionScreen {

    public IconField(j3.ScreenHost host, Function function) {
        // Extractor kind 5 turns an Icon into its drawable resource.
        super(host, function, new uz.Extractor(5));
    }
}
