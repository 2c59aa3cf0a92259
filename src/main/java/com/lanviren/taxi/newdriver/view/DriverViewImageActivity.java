package com.lanviren.taxi.newdriver.view;

import a.f.a.b.t.ScreenLifecycle;
import a.f.c.a.f1.ViewIdController;
import a.f.e.a.e.PresenterActivity;
import a.f.e.a.f.ActivityHelper;
import a.f.e.h.g.TimeSelectPresenter;
import a.f.e.h.g.TimeSelectRouter;
import a.f.e.i.ActivityLayoutHelper;
import a.f.e.j.b.p0.ViewImageView;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.chrisbanes.photoview.PhotoView;

import express.libya.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Shows one image in a zoomable PhotoView, with a close icon in the toolbar instead of a back
 * arrow.
 */
public final class DriverViewImageActivity extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, ScreenLifecycle.Callback<?>> implements ViewImageView {

    /**
     * The controller looks up the view by id, so it is created on first use, after the layout has
     * been set. SYNCHRONIZED makes sure only one instance is ever created.
     */
    public final Lazy<ViewIdController<PhotoView>> lazyImageView = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<ViewIdController<PhotoView>>() {
        @Override public ViewIdController<PhotoView> invoke() {
            return new ViewIdController<>(DriverViewImageActivity.this, R.id.view_image_image);
        }
    });

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutHelper.setLayout(this, R.layout.driver_view_image);
        ActivityHelper.setupActivity(this, null);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Replaces the navigation icon with a close icon.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_header_close_white));
    }
}
