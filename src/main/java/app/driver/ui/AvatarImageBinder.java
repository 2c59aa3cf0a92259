/*
 * Shows an ImageData in an icon view and substitutes the avatar placeholder drawable whenever the
 * image is null.
 */
package app.driver.ui;

import android.app.Activity;

import express.libya.driver.R;

import app.binders.IconBinder;

import app.misc.EmptyDataSource;

import app.image.ImageData;

public final class AvatarImageBinder extends IconBinder {
    public AvatarImageBinder(Activity activity, int i) {
        super(activity, i);
    }

    @Override
    public final void setValue(Object obj) {
        // Going through setImage means null values also get the placeholder; an object that is not
        // an ImageData throws ClassCastException here.
        setImage((ImageData) obj);
    }

    @Override
    public final void setImage(ImageData imageData) {
        // Without an image the avatar placeholder is shown
        if (imageData == null) {
            imageData = new EmptyDataSource(R.drawable.ic_avatar_placeholder);
        }
        super.setImage(imageData);
    }
}
