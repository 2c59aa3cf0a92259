/*
 * Shows the details of a single recent order: a map fragment, a list of addresses, passenger
 * details, cost figures and a list of rows, each exposed to the presenter through a
 * RecentOrderView getter. onCreate builds every widget once after the layout is set, and the
 * getters hand back those instances. addMapListener forwards listeners to the embedded map
 * fragment. If the activity is already finishing in onCreate, none of this is set up and the
 * getters return null.
 */
package com.lanviren.taxi.newdriver.view;

import app.core.android.view.widget.TextViewWidget;
import app.core.android.view.widget.recycler.RecyclerWidget;
import app.core.common.ui.list.row.model.ListRow;
import app.core.common.ui.widget.ImageWidget;
import app.core.common.ui.widget.ListWidget;
import app.core.common.ui.widget.TextWidget;
import app.core.data.AddressItem;
import app.core.driver.base.activity.PresenterActivity;
import app.core.driver.base.util.ActivityHelper;
import app.core.driver.layout.ActivityLayoutHelper;
import app.core.driver.map.event.MapEvent;
import app.core.driver.model.address.Address;
import app.core.driver.presentation.screen.TimeSelectPresenter;
import app.core.driver.presentation.screen.TimeSelectRouter;
import app.core.driver.ui.adapter.AddressesAdapter;
import app.core.driver.ui.fees.FeesListBinder;
import app.core.driver.ui.view.recentorder.RecentOrderView;
import app.core.driver.ui.widget.AvatarWidget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;

import express.libya.driver.R;

import j$.util.function.Consumer;

public class DriverRecentOrderActivity
        extends PresenterActivity<
        TimeSelectPresenter,
        TimeSelectRouter,
        Object>
        implements RecentOrderView
{

    /**
     * Looked up from the fragment manager in onCreate; addMapListener depends on it being present
     * in driver_recent_job.
     */
    public DriverMapFragment mapFragment;

    public ImageWidget avatarWidget;
    public TextWidget dateWidget;
    public TextWidget passengerNameWidget;
    public TextWidget paymentStatusWidget;
    public TextWidget totalCostWidget;
    public TextWidget tipsWidget;
    public TextWidget extrasWidget;
    public TextWidget cancellationFeeWidget;
    public ListWidget<ListRow<Address, AddressItem>> feesListWidget;
    public TextWidget channelNameWidget;
    public TextWidget distanceDurationWidget;
    /**
     * Given a method reference to getCallback, so the adapter asks for the callback when it needs
     * one instead of holding one fixed at creation.
     */
    public AddressesAdapter addressesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isFinishing())
            return;

        // Setting the layout first is required for every findViewById and fragment lookup below.
        ActivityLayoutHelper.setLayout(this, R.layout.driver_recent_job);
        ActivityHelper.inject(this);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.n(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Uses the back arrow, where the recent jobs list uses a close icon.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_header_back_arrow_white);
        toolbar.setNavigationIcon(drawable);

        // The cast assumes the map_fragment fragment is a DriverMapFragment. A different type
        // throws ClassCastException, and a missing fragment leaves mapFragment null.
        mapFragment = (DriverMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);

        addressesAdapter = new AddressesAdapter(this::getCallback);
        RecyclerView addressesRecycler = findViewById(R.id.driver_recent_job_addresses);
        // Vertical (1), non-reversed list of addresses.
        addressesRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        addressesRecycler.setAdapter(addressesAdapter);

        // The avatar widget takes the found view directly instead of an id, unlike the text
        // widgets.
        avatarWidget = new AvatarWidget(findViewById(R.id.driver_recent_job_passenger_photo));
        dateWidget = new TextViewWidget<>(this, R.id.driver_recent_job_date);
        passengerNameWidget = new TextViewWidget<>(this, R.id.driver_recent_job_passenger_name);
        paymentStatusWidget = new TextViewWidget<>(this, R.id.driver_recent_job_payment_status);
        totalCostWidget = new TextViewWidget<>(this, R.id.driver_recent_job_total_cost);
        tipsWidget = new TextViewWidget<>(this, R.id.driver_recent_job_tips);
        extrasWidget = new TextViewWidget<>(this, R.id.driver_recent_job_extras);
        cancellationFeeWidget = new TextViewWidget<>(this, R.id.driver_recent_job_cancellation_fee);
        RecyclerView feesRecycler = findViewById(R.id.driver_recent_job_fees_recycler);
        // Rows are rendered by FeesListBinder; the remaining constructor arguments are passed as
        // null or false.
        feesListWidget = new RecyclerWidget<>(feesRecycler, new FeesListBinder(), null, false, null, null);
        channelNameWidget = new TextViewWidget<>(this, R.id.driver_recent_job_channel_name);
        distanceDurationWidget = new TextViewWidget<>(this, R.id.driver_recent_job_distance_duration);
    }

    @Override
    public TextWidget date() {
        return dateWidget;
    }

    @Override
    public TextWidget extras() {
        return extrasWidget;
    }

    @Override
    public TextWidget tips() {
        return tipsWidget;
    }

    @Override
    public TextWidget passengerName() {
        return passengerNameWidget;
    }

    @Override
    public ImageWidget avatar() {
        return avatarWidget;
    }

    @Override
    public ListWidget<ListRow<Address, AddressItem>> feesList() {
        return feesListWidget;
    }

    @Override
    public TextWidget totalCost() {
        return totalCostWidget;
    }

    @Override
    public TextWidget paymentStatus() {
        return paymentStatusWidget;
    }

    @Override
    public TextWidget cancellationFee() {
        return cancellationFeeWidget;
    }

    @Override
    public TextWidget distanceDuration() {
        return distanceDurationWidget;
    }

    @Override
    public TextWidget channelName() {
        return channelNameWidget;
    }

    @Override
    public void addMapListener(Consumer<MapEvent> callback) {
        mapFragment.addMapListener(callback);
    }
}
