/*
 * Binds a passenger avatar to an icon view, using the avatar placeholder drawable whenever the
 * supplied image is null.
 */
package app.driver.ui;

import android.app.Activity;

import app.misc.EmptyDataSource;

import express.libya.driver.R;

public final class PassengerAvatarImageValue extends app.binders.IconBinder {
    @Override
    public final void setAvatarOrPlaceholder(app.image.ImageData image) {
        // A null image becomes an EmptyDataSource over the placeholder resource, so the superclass
        // is never handed null.
        if (image == null) {
            super.setAvatarOrPlaceholder(new EmptyDataSource(R.drawable.ic_avatar_placeholder));
        } else {
            super.setAvatarOrPlaceholder(image);
        }
    }

    @Override
    public final void setValue(Object obj) {
        // Casts the generic value to ImageData and applies the same null-to-placeholder rule; a
        // value of another type throws ClassCastException.
        app.image.ImageData driverAvatar = (app.image.ImageData) obj;
        if (driverAvatar == null) {
            super.setAvatarOrPlaceholder(new EmptyDataSource(R.drawable.ic_avatar_placeholder));
        } else {
            super.setAvatarOrPlaceholder(driverAvatar);
        }
    }

    public PassengerAvatarImageValue(Activity activity, int i) {
        super(activity, i);
    }
}
