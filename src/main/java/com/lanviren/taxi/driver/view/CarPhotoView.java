/*
 * Supplies the image and progress views that the PhotoView base class works with, finding each by
 * resource id on first request and keeping it in a public field so later calls reuse it.
 */
package com.lanviren.taxi.driver.view;

import app.taxi.client.common.view.PhotoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import express.libya.driver.R;

public class CarPhotoView extends PhotoView {
    public ImageView imageView;
    public View progressView;

    public CarPhotoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ImageView getImageView() {
        if (null == imageView) {
            imageView = findViewById(R.id.car_photo_image);
        }
        return imageView;
    }

    @Override
    public View getProgressView() {
        if (null == progressView) {
            progressView = findViewById(R.id.car_photo_progress);
            // Hidden only when first looked up, so a later visibility change made by the base
            // class stays in place.
            progressView.setVisibility(GONE);
        }
        return progressView;
    }
}
