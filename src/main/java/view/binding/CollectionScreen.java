package view.binding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.function.Function;

import ui.ValueProperty;

/**
 * An image of a screen, such as an icon button: setValue shows an image value (an icon, a photo)
 * once imageOf has turned it into what the image view takes (a drawable resource id or a bitmap);
 * null clears the image. Until a value is given, the view keeps its layout's image.
 */
public class CollectionScreen extends ui.PropertyScreen {
    public final Function imageOf;
    public final ValueProperty imageProperty = createProperty(this::showImage);
    private boolean given;

    public CollectionScreen(j3.ScreenHost host, Function function, Function imageOf) {
        super(host, function);
        this.imageOf = imageOf;
    }

    /** A text is an image value here too (not the title PropertyScreen.setValue shows). */
    @Override
    public final void setValue(String image) {
        setValue((Object) image);
    }

    public final void setValue(Object image) {
        given = true;
        imageProperty.update(image);
    }

    /** setValue under the name icon buttons are given. */
    public final void setIcon(Object icon) {
        setValue(icon);
    }

    /** The title, which an image view carries as what it is read out as. */
    public final void setDescription(String description) {
        setTitle(description);
    }

    public final void setEnabled(boolean enabled) {
        setActive(enabled);
    }

    private void showImage(Object bound, Object image) {
        View view = bz.PropertyBinder.viewOf(bound);
        if (!(view instanceof ImageView) || (image == null && !given)) {
            return;
        }
        Object shown = image == null ? null : imageOf.apply(image);
        if (shown instanceof Integer) {
            ((ImageView) view).setImageResource((Integer) shown);
        } else if (shown instanceof Bitmap) {
            ((ImageView) view).setImageBitmap((Bitmap) shown);
        } else {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
