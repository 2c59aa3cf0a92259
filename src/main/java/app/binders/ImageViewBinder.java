/*
 * Shows an image from a URL in an ImageView through Glide: setValue takes the value as a URL
 * string, and setImageUrl either loads it into the view or, for null or empty, stops any load and
 * empties the view.
 */
package app.binders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Binds an image loaded from a URL (an avatar); null clears it. */
public class ImageViewBinder extends BaseViewBinder {

    public ImageViewBinder(View view) {
        super(view);
    }

    public ImageViewBinder(View root, int viewId) {
        super(root, viewId);
    }

    public ImageViewBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public ImageViewBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public ImageViewBinder(Activity activity, int viewId, int flags) {
        super(activity, viewId, flags);
    }

    public void setImageUrl(String url) {
        ImageView image = (ImageView) view;
        if (url == null || url.isEmpty()) {
            // Clearing the Glide request first keeps a load still running from filling the view
            // after it was emptied.
            Glide.with(image).clear(image);
            image.setImageDrawable(null);
        } else {
            Glide.with(image).load(url).into(image);
        }
    }

    @Override
    public void setValue(Object value) {
        // A value that is not a String throws ClassCastException here.
        setImageUrl((String) value);
    }
}
