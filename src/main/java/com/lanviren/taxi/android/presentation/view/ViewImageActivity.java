package com.lanviren.taxi.android.presentation.view;

import app.presentation.view.BaseToolbarActivity;
import app.presentation.view.ViewImageFactory;
import pt.ImageHost;

import android.os.Bundle;

import app.binders.IconBinder;
import app.image.ImageData;
import app.state.SheetChange;
import commands.ImageAction;
import net.jalvovia.HttpRequestMapper;

import java.util.function.Consumer;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2;

import express.libya.driver.R;

import s70.LazyHelper;
import s70.LazyThreadSafetyMode;

/**
 * Shows one image in a zoomable PhotoView, with a close icon in the toolbar instead of a back
 * arrow.
 */
public final class ViewImageActivity extends BaseToolbarActivity implements ImageHost, Consumer<Object> {

    /**
     * The binders look up their views by id, so they are created on first use, after the layout
     * has been set: the back button tied to the exit state, and the image.
     */
    public final Object textBinder = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ViewImageFactory(this, 0));

    public final Object iconBinder = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new ViewImageFactory(this, 1));

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oc_2.c(this, R.layout.driver_view_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Replaces the navigation icon with a close icon.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_header_close_white));
    }

    /** What its presenter tells it: SHOW_IMAGE shows the image (iconBinder, HttpRequestMapper 4). */
    @Override public void accept(Object change) {
        if (change instanceof SheetChange && ((SheetChange) change).type == ImageAction.SHOW_IMAGE) {
            ((IconBinder) new HttpRequestMapper(4).apply(this)).setImage((ImageData) ((SheetChange) change).payload);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon goes through the same exit action as the back key.
        if (item.getItemId() == android.R.id.home) {
            runPendingAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
