package app.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.binders.IconBinder;

/** Binds an image view of a row or page: an icon, a flag, a picture (see IconBinder.setImage). */
public class ImageBinder extends IconBinder {

    public ImageBinder(ImageView view) {
        super(view);
    }

    public ImageBinder(View root, int viewId) {
        super(root, viewId);
    }

    public ImageBinder(View root, int viewId, int flags) {
        super(root, viewId, flags);
    }

    public ImageBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
