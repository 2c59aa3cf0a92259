/*
 * Hosts the driver's instant-offer screen as the view side of a presenter. onCreate wraps each
 * layout view in an element object (text, button, time line or progress bar) and stores it in a
 * field, and the interface getters hand those same objects to the presenter, which drives the
 * screen through them. The address list reads its rows through getAdapterData, and map work is
 * passed on to the map fragment. Every touch first offers the component, when present, to
 * UserInteractionHandler before normal dispatch. The getters return null until onCreate has
 * finished its setup.
 */
package com.lanviren.taxi.newdriver.view;

import app.taxi.core.logic.element.ButtonElement;
import app.taxi.core.logic.element.Enableable;
import app.taxi.core.logic.element.TextElement;
import app.taxi.core.logic.element.TimeLineElement;
import app.taxi.ui.common.element.ButtonElementImpl;
import app.taxi.ui.common.element.ProgressBarElementImpl;
import app.taxi.ui.common.element.TextElementImpl;
import app.taxi.client.base.activity.PresenterActivity;
import app.taxi.client.base.helper.ActivityHelper;
import app.taxi.client.map.callback.MapCallback;
import app.taxi.client.timeselect.screen.TimeSelectPresenter;
import app.taxi.client.timeselect.screen.TimeSelectRouter;
import app.taxi.client.layout.ActivityLayoutHelper;
import app.taxi.client.driver.adapter.AddressesAdapter;
import app.taxi.client.driver.screen.offer.DriverInstantOfferView;
import app.taxi.client.driver.handler.UserInteractionHandler;
import app.taxi.client.driver.element.TimeLineElementImpl;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;
import com.lanviren.taxi.newdriver.widget.TimeLine;

import express.libya.driver.R;

import j$.util.function.Consumer;

public class DriverInstantOfferActivity extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, DriverInstantOfferView.Component>
        implements DriverInstantOfferView {

    public Enableable toolbarProgressBar;

    public AddressesAdapter addressesAdapter;
    public TextElement messageText;
    public TextElement costView;
    public TextElement costTypeView;
    public TextElement channelNameView;

    public ButtonElement estimationTimeView;
    public TimeLineElement acceptTimeLine;
    public ButtonElement acceptButton;
    public ButtonElement rightButton;
    public ButtonElement bidButton;

    public DriverMapFragment mapFragment;

    @Override
    public void refresh() {
        // Only the addresses adapter is touched here; the other elements update their views
        // through their own wrappers.
        addressesAdapter.a_5.b();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before super, so the handler sees every touch, including ones that child views
        // later consume. An absent component is skipped.
        getComponent().ifPresent(UserInteractionHandler.INSTANCE);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate has already decided to finish, setup stops here and leaves every
        // element field null.
        if (isFinishing()) return;

        // show the offer over the lock screen and keep the screen on
        getWindow().addFlags(0
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );

        ActivityLayoutHelper.setContentLayout(this, R.layout.driver_intstant_offer);
        ActivityHelper.initActivity(this);
        d.b.c.a_2 actionBar = L4();
        if (actionBar != null) actionBar.n(false);

        // The right button lives inside the toolbar layout, so it is searched from the toolbar and
        // made visible before it is wrapped.
        TextView rightButtonView = ((Toolbar) findViewById(R.id.toolbar)).findViewById(R.id.toolbar_button_right);
        rightButtonView.setVisibility(View.VISIBLE);
        rightButton = new ButtonElementImpl<>(rightButtonView);

        toolbarProgressBar = new ProgressBarElementImpl<>(this, R.id.toolbarProgressBar);

        mapFragment = (DriverMapFragment) G4().a(R.id.map_fragment);
        ImageView myLocationView = (ImageView) findViewById(R.id.driver_instant_offer_my_location);
        // The fragment is given the on-screen my-location image to use as its button.
        mapFragment.setMyLocationButton(myLocationView);

        // The method reference lets the adapter call back into the activity for its data instead
        // of receiving a list here.
        addressesAdapter = new AddressesAdapter(this::getAdapterData);
        RecyclerView addressesView = (RecyclerView) findViewById(R.id.driver_instant_offer_addresses);
        // The list is vertical and not reversed, so addresses appear top to bottom in adapter
        // order.
        addressesView.setLayoutManager(new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false));
        addressesView.setAdapter(addressesAdapter);

        messageText = new TextElementImpl<>(this, R.id.driver_instant_offer_message_text);
        costView = new TextElementImpl<>(this, R.id.driver_instant_offer_cost);
        costTypeView = new TextElementImpl<>(this, R.id.driver_instant_offer_cost_type);
        channelNameView = new TextElementImpl<>(this, R.id.driver_instant_offer_channel_name);

        estimationTimeView = new ButtonElementImpl<>(this, R.id.driver_instant_offer_estimation_time);
        acceptTimeLine = new TimeLineElementImpl<TimeLine>(this, R.id.driver_instant_offer_accept_time_line) {
            @Override
            public void setVisible(boolean visible) {
                // INVISIBLE rather than GONE keeps the time line's space, so the views around it
                // do not shift when it is hidden.
                timeLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        };
        acceptButton = new ButtonElementImpl<>(this, R.id.driver_instant_offer_accept_button);
        bidButton = new ButtonElementImpl<>(this, R.id.driver_instant_offer_bid_button);
    }

    /**
     * Each getter returns the same instance created in onCreate, so the presenter and the activity
     * share one element per view.
     */
    @Override
    public TextElement getMessageView() {
        return messageText;
    }

    @Override
    public void addMapCallback(Consumer<MapCallback> consumer) {
        // The consumer is passed on unchanged, and when it runs is left to the fragment's
        // whenMapReady.
        mapFragment.whenMapReady(consumer);
    }

    @Override
    public TextElement getChannelNameView() {
        return channelNameView;
    }

    @Override
    public ButtonElement getEstimationTimeView() {
        return estimationTimeView;
    }

    @Override
    public TextElement getCostView() {
        return costView;
    }

    @Override
    public TimeLineElement getAcceptTimeLine() {
        return acceptTimeLine;
    }

    @Override
    public ButtonElement getBidButton() {
        return bidButton;
    }

    @Override
    public TextElement getCostTypeView() {
        return costTypeView;
    }

    @Override
    public ButtonElement getAcceptButton() {
        return acceptButton;
    }

    @Override
    public ButtonElement getRightButton() {
        return rightButton;
    }

    @Override
    public Enableable getProgressBar() {
        return toolbarProgressBar;
    }
}
