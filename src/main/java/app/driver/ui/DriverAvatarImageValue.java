package app.driver.ui;

import android.app.Activity;

import app.misc.EmptyDataSource;

import express.libya.driver.R;

public final class DriverAvatarImageValue extends binders.IconBinder {
    @Override
    public final void setAvatarOrPlaceholder(images.ImageData image) {
        if (image == null) {
            super.setAvatarOrPlaceholder(new EmptyDataSource(R.drawable.ic_avatar_placeholder));
        } else {
            super.setAvatarOrPlaceholder(image);
        }
    }

    @Override
    public final void setValue(Object obj) {
        images.ImageData driverAvatar = (images.ImageData) obj;
        if (driverAvatar == null) {
            super.setAvatarOrPlaceholder(new EmptyDataSource(R.drawable.ic_avatar_placeholder));
        } else {
            super.setAvatarOrPlaceholder(driverAvatar);
        }
    }

    public DriverAvatarImageValue(Activity activity, int i) {
        super(activity, i);
    }
}
