/*
 * Driver time-slot picker. onCreate sets the layout, the toolbar and a grid backed by the inner
 * adapter, and setTimeSlots later replaces the slot list and refreshes the grid. Each cell shows a
 * title and subtitle pair and is sized so three rows fill the grid's height. Item clicks go to
 * TimeSlotClickListener, and both the toolbar home button and back send HomeAction to the callback
 * when one is present.
 */
package com.lanviren.taxi.driver.view;

import shared.taxi.core.util.Pair;
import shared.taxi.app.common.activity.PresenterActivity;
import shared.taxi.app.common.util.ActivityUtils;
import shared.taxi.app.common.util.Fonts;
import shared.taxi.app.driver.timeselect.TimeSelectRouter;
import shared.taxi.app.driver.timeselect.TimeSelectPresenter;
import shared.taxi.app.driver.contract.TimeSelectView;
import shared.taxi.app.driver.screen.HomeAction;
import shared.taxi.app.driver.screen.TimeSlotClickListener;
import shared.taxi.app.layout.LayoutHelper;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import express.libya.driver.R;

import java.util.ArrayList;
import java.util.List;

public class DriverTimeSelectActivity extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, TimeSelectView.TimeSelectCallback> implements TimeSelectView
{
  public static final int DEFAULT_SELECTION = 0;

  public Typeface typeface;

  public GridView timeGrid;

  /**
   * Starts empty so the adapter reports zero cells until setTimeSlots supplies data.
   */
  public List<Pair<String, String>> timeSlots = new ArrayList<>();
  public TimeSlotAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Stops before any layout or view lookup once the activity is finishing, so the fields below
    // stay unset.
    if(isFinishing()) return;

    LayoutHelper.setLayout(this, R.layout.driver_time_select);
    ActivityUtils.setup(this);

    ActionBar actionBar = getSupportActionBar();
    if(actionBar != null)
    {
      actionBar.n(true);
    }
    LayoutHelper.setHomeIcon(this, R.drawable.ic_header_close_a);

    // getView applies this font only when it is non-null; otherwise cells keep the layout's own
    // font.
    typeface = Fonts.load(this, "fonts/RobotoCondensed-Light.ttf");

    timeGrid = (GridView) findViewById(R.id.time_select_grid);

    adapter = new TimeSlotAdapter();
    timeGrid.setAdapter(adapter);

    timeGrid.setOnItemClickListener(new TimeSlotClickListener(this));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch(item.getItemId())
    {
      case android.R.id.home:
        // Home and back route to the same HomeAction; with no callback present, neither does
        // anything.
        getCallback().ifPresent(HomeAction.INSTANCE);
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed()
  {
    getCallback().ifPresent(HomeAction.INSTANCE);
  }

  @Override
  public void setTimeSlots(List<Pair<String, String>> timeslots)
  {
    // Keeps the caller's list itself; it must not be null, because getCount calls size() on it.
    this.timeSlots = timeslots;
    adapter.notifyDataSetChanged();
  }

  public class TimeSlotAdapter extends BaseAdapter
  {
    /**
     * Holds the holder of whichever cell was bound last; getView reassigns it on every call.
     */
    public ViewHolder holder;

    @Override
    public int getCount()
    {
      return timeSlots.size();
    }

    @Override
    public Object getItem(int position)
    {
      return timeSlots.get(position);
    }

    @Override
    public long getItemId(int position)
    {
      // Every row reports id 0, so cells cannot be told apart by id.
      return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
      // Recycled views carry their ViewHolder as a tag, so view lookups and the typeface happen
      // only on first inflation.
      if(view == null)
      {
        view = getLayoutInflater().inflate(R.layout.time_grid_item, parent, false);

        holder = new ViewHolder();
        holder.titleView = (TextView)view.findViewById(R.id.grid_item_title);
        holder.subtitleView = (TextView)view.findViewById(R.id.grid_item_subtitle);
        if(typeface != null)
        {
          holder.titleView.setTypeface(typeface);
          holder.subtitleView.setTypeface(typeface);
        }
        view.setTag(holder);
      }
      else
      {
        holder = (ViewHolder)view.getTag();
      }

      int verticalSpacing = timeGrid.getVerticalSpacing();
      int rightSpacing = verticalSpacing;
      // Makes three rows fill the grid: its height minus two vertical gaps, divided by three with
      // integer division; height 930 and spacing 15 give (930 - 30) / 3 = 300 px per cell. The
      // value is recomputed on each bind from the grid's current height.
      int itemHeight = (timeGrid.getHeight() - rightSpacing * 2) / 3;
      view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));

      Pair<String, String> timeSlot = timeSlots.get(position);
      String title = timeSlot.first;
      // A null title hides the title view so only the subtitle shows; the subtitle is always set,
      // even when it is null.
      if(title != null)
      {
        holder.titleView.setText(title);
        holder.titleView.setVisibility(View.VISIBLE);
      }
      else
      {
        holder.titleView.setVisibility(View.GONE);
      }
      holder.subtitleView.setText(timeSlot.second);

      return view;
    }
  }

  public static class ViewHolder
  {
    public TextView titleView;
    public TextView subtitleView;
  }
}
