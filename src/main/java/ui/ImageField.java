package ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.function.Function;

/**
 * An image of a screen model that can be clicked (a photo, an icon button): setValue shows the
 * image at the source's uri (none clears it), and its clicks go out on clicks.
 */
public class ImageField extends PropertyState implements SubjectProvider {

    public final m70.Subject clicks = new m70.Subject();
    public final ValueProperty image;

    public ImageField(j3.ScreenHost host, Function function) {
        super(host, function);
        this.image = createProperty(ImageField::showImage);
    }

    public final void setValue(fk.ImageSource source) {
        image.update(source);
    }

    /** Shows an icon of the app's design instead (its drawable; none clears the image). */
    public final void setValue(app.graphics.Icon icon) {
        image.update(icon);
    }

    /** Shows the icon, as setValue does (the name the checkout screen uses). */
    public final void setContent(app.graphics.Icon icon) {
        setValue(icon);
    }

    /** Shows the app's drawable of that name (none of that name clears the image). */
    public final void set(String drawableName) {
        image.update(drawableName);
    }

    private static void showImage(Object bound, Object source) {
        View view = bz.PropertyBinder.viewOf(bound);
        if (!(view instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) view;
        if (source instanceof app.graphics.Icon) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(((app.graphics.Icon) source).drawable);
            return;
        }
        if (source instanceof String) {
            Glide.with(imageView).clear(imageView);
            android.content.Context context = imageView.getContext();
            int drawable = context.getResources().getIdentifier((String) source, "drawable", context.getPackageName());
            if (drawable != 0) {
                imageView.setImageResource(drawable);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        if (source == null) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(((fk.ImageSource) source).uri).into(imageView);
    }

    @Override
    public void onBind(Object bound) {
        bz.PropertyBinder.viewOf(bound).setOnClickListener((View view) -> clicks.onNext(Boolean.TRUE));
        super.onBind(bound);
    }

    @Override
    public void onUnbind(Object bound) {
        if (bound != null) {
            bz.PropertyBinder.viewOf(bound).setOnClickListener(null);
        }
        super.onUnbind(bound);
    }

    @Override
    public m70.Subject getSubject() {
        return clicks;
    }
}
