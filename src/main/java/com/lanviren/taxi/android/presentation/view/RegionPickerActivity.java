package com.lanviren.taxi.android.presentation.view;

import app.presentation.view.BaseToolbarActivity;
import app.presentation.view.RegionPickerItemHolder;
import app.presentation.view.RegionPickerSectionHolder;
import app.presentation.view.RegionPickerViewFactory;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2;

import express.libya.driver.R;

import kotlin.jvm.functions.Function1;
import s70.LazyHelper;
import s70.LazyThreadSafetyMode;

/**
 * Searchable country list. Its presenter reads the search box (field) and the list (list), each
 * looked up on first use, after the layout is set; close requests run the screen's exit action.
 */
public class RegionPickerActivity extends BaseToolbarActivity {
  public static final int DEFAULT_INDEX = 0;

  public final Object field = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new RegionPickerViewFactory(this, 0));

  public final Object list = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new RegionPickerViewFactory(this, 1));

  /**
   * Builds the holder of one row: type 0 is a country, type 1 a section header.
   */
  public RecyclerView.ViewHolder createViewHolder(Enum<?> type, Function1<? super Integer, ? extends View> viewFactory) {
    switch (type.ordinal()) {
      case 0:
        return new RegionPickerItemHolder(viewFactory.invoke(R.layout.region_picker_list_item));
      case 1:
        return new RegionPickerSectionHolder(viewFactory.invoke(R.layout.region_picker_list_header_item));
      default:
        throw new IllegalArgumentException("Unknown region picker row type " + type);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    oc_2.c(this, R.layout.region_picker);
    setSupportActionBar(findViewById(R.id.toolbar));

    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(R.drawable.ic_header_close_a);

    // Keeps the keyboard hidden on open so the list is visible until the search box is tapped.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Toolbar home closes the same way as back.
    switch(item.getItemId())
    {
      case android.R.id.home:
        runPendingAction();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
