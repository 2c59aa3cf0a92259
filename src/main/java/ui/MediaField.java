package ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.function.Function;

/**
 * A picture or animation of a screen model loaded from a url (a promo's media): setValue shows
 * it, none clears it.
 */
public class MediaField extends PropertyState {

    public final ValueProperty media;

    public MediaField(j3.ScreenHost host, Function function) {
        super(host, function);
        this.media = createProperty(MediaField::showMedia);
    }

    public final void setValue(fk.MediaSource source) {
        media.update(source);
    }

    private static void showMedia(Object bound, Object source) {
        View view = bz.PropertyBinder.viewOf(bound);
        if (!(view instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) view;
        if (source == null || ((fk.MediaSource) source).url == null) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(((fk.MediaSource) source).url).into(imageView);
    }
}
