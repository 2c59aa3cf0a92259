package com.lanviren.taxi.driver.view;

import shared.taxi.core.ui.screen.ChildScreenManager;
import shared.taxi.core.ui.screen.ScreenLifecycle;
import shared.taxi.core.ui.screen.ScreenActor;
import shared.taxi.core.ui.view.RegionPickerView;
import shared.taxi.android.widget.input.TextInputWrapper;
import shared.taxi.app.common.activity.PresenterActivity;
import shared.taxi.app.common.util.ActivityUtils;
import shared.taxi.app.common.util.CountryCodes;
import shared.taxi.app.driver.adapter.RegionPickerAdapter;
import shared.taxi.app.driver.screen.RegionCloseAction;
import shared.taxi.app.driver.screen.RegionSearchListener;
import shared.taxi.app.driver.screen.RegionScrollRunnable;
import shared.taxi.app.driver.screen.RegionItemClickListener;
import shared.taxi.app.layout.LayoutHelper;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import express.libya.driver.R;

import java.util.List;

/**
 * Searchable country list. It reports taps and close requests to the callback.
 */
public class RegionPickerActivity
    extends PresenterActivity<ScreenActor, ChildScreenManager, RegionPickerView.RegionPickerCallback>
    implements RegionPickerView {
  public static final int DEFAULT_INDEX = 0;
  public ListView countryList;
  public int initialCount;
  public RegionPickerAdapter countryAdapter;
  public int selectedIndex;
  public DataSetObserver adapterObserver;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    LayoutHelper.setLayout(this, R.layout.region_picker);
    ActivityUtils.setup(this);

    ActionBar actionBar = getSupportActionBar();
    actionBar.n(true);
    LayoutHelper.setHomeIcon(this, R.drawable.ic_header_close_a);

    // Keeps the keyboard hidden on open so the list is visible until the search box is tapped.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    // Replaces the shared CountryCodes.instance each time this screen is created. Other screens
    // read that same instance.
    CountryCodes.instance = new CountryCodes();
    List<CountryCodes.CountryCode> countries = CountryCodes.instance.countries;
    // The full list size. onChanged uses it to tell the unfiltered list from a search result.
    initialCount = countries.size();

    countryList = (ListView) findViewById(R.id.region_picker_list);
    countryList.setOnItemClickListener(new RegionItemClickListener(this));
    countryAdapter = new RegionPickerAdapter(this, countries);
    adapterObserver = new DataSetObserver() {
      @Override
      public void onChanged() {
        // A count equal to the full list means the list is unfiltered: redraw and post the scroll
        // runnable after layout. A filtered result scrolls to the top. An empty result is left as
        // is.
        if(countryAdapter.getCount() == initialCount) {
          countryList.invalidate();
          countryList.post(
              new RegionScrollRunnable(
                  this));
        } else {
          if(countryAdapter.getCount() > 0)
          {
            countryList.smoothScrollToPosition(0);
          }
        }
      }
    };
    countryAdapter.registerDataSetObserver(adapterObserver);
    countryList.setAdapter(countryAdapter);

    EditText searchBox = (EditText) findViewById(R.id.region_picker_search_box);
    new TextInputWrapper(searchBox).listener = new RegionSearchListener(this);
  }

  @Override
  public void onNavigated(ScreenLifecycle.ScreenEvent event) {
    super.onNavigated(event);
    View currentFocus = getCurrentFocus();
    if(currentFocus != null)
    {
      ActivityUtils.hideKeyboard(this, currentFocus);
    }
  }

  @Override
  public void updateSelection(String currentCode, boolean keepAll)
  {
    // Detached so the keepAll refresh does not trigger the scroll logic above. It is reattached
    // right after.
    countryAdapter.unregisterDataSetObserver(adapterObserver);
    if ( countryAdapter.keepAll != keepAll )
    {
      countryAdapter.keepAll = keepAll;
      countryAdapter.notifyDataSetChanged();
    }
    countryAdapter.registerDataSetObserver(adapterObserver);

    if(currentCode != null)
    {
      CountryCodes.CountryCode currentCountry = CountryCodes.instance.byCode.get(currentCode);
      // indexOf returns -1 when the code is unknown or the country is not among the adapter items.
      selectedIndex = countryAdapter.items.indexOf( currentCountry );
      countryAdapter.selectedPosition = selectedIndex;
      countryList.setSelection(selectedIndex);
    }
  }

  @Override
  public void onBackPressed()
  {
    // Back and toolbar home both close through RegionCloseAction.
    getCallback().ifPresent(RegionCloseAction.INSTANCE);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch(item.getItemId())
    {
      case android.R.id.home:
        getCallback().ifPresent(RegionCloseAction.INSTANCE);
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
