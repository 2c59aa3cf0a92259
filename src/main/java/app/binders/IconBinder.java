package app.binders;

import android.app.Activity;
import android.view.View;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;

import app.image.ImageData;
import app.image.ImageDataSource;
import app.misc.EmptyDataSource;
import data.DataSource;

/** Binds an icon: the value is a drawable resource id, null or 0 hides the icon. */
public class IconBinder extends BaseViewBinder {

    public IconBinder(View view) {
        super(view);
    }

    public IconBinder(View root, int viewId) {
        super(root, viewId);
    }

    public IconBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public IconBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public IconBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    public void setIcon(int drawableRes) {
        setVisible(drawableRes != 0);
        if (drawableRes != 0) {
            ((ImageView) view).setImageResource(drawableRes);
        }
    }

    /**
     * Shows an image the app holds: a drawable placeholder, a picture's bytes or a URL or data URI;
     * null, or an image with no data, clears the view.
     */
    public void setImage(ImageData image) {
        ImageView imageView = (ImageView) view;
        Glide.with(imageView).clear(imageView);
        if (image instanceof EmptyDataSource) {
            imageView.setImageResource(((EmptyDataSource) image).id);
        } else if (image instanceof ImageDataSource) {
            byte[] bytes = ((ImageDataSource) image).getBytes();
            imageView.setImageBitmap(bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else if (image instanceof DataSource) {
            String data;
            try {
                data = ((DataSource) image).getData();
            } catch (IOException e) {
                data = null;
            }
            if (data == null) {
                imageView.setImageDrawable(null);
            } else {
                Glide.with(imageView).load(data).into(imageView);
            }
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /** Same as setImage; avatar binders give a placeholder for a missing image. */
    public void setAvatarOrPlaceholder(ImageData image) {
        setImage(image);
    }

    /** An icon given as image data, such as a drawable placeholder. */
    public void setIcon(ImageData icon) {
        setImage(icon);
    }

    @Override
    public void setValue(Object value) {
        setIcon(value == null ? 0 : (Integer) value);
    }
}
