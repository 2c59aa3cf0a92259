/*
 * Shows one scheduled job with a map, a list of addresses, passenger and cost details, action
 * buttons and a slide control, and exposes each as a widget to the presenter through
 * ScheduledJobView. onCreate sets window flags for the screen and keyguard, sets the layout, then
 * builds the widgets. Several widgets override setValue to write into a separate label view, and
 * two route visibility changes through ExpandAnimationHelper. Those two share isStarted,
 * maintained by onStart and onStop, and expandAnimationDuration, read once from resources. Every
 * touch on the window is also reported to the callback before normal dispatch.
 */
package com.lanviren.taxi.newdriver.view;

import app.core.android.view.widget.ButtonWidget;
import app.core.android.view.widget.TextViewWidget;
import app.core.android.view.widget.ViewWidget;
import app.core.common.ui.widget.Enableable;
import app.core.common.ui.widget.ImageWidget;
import app.core.common.ui.widget.TextWidget;
import app.core.common.ui.widget.VisibilityWidget;
import app.core.common.ui.widget.Widget;
import app.core.driver.base.activity.PresenterActivity;
import app.core.driver.base.util.ActivityHelper;
import app.core.driver.base.util.ExpandAnimationHelper;
import app.core.driver.layout.ActivityLayoutHelper;
import app.core.driver.map.event.MapEvent;
import app.core.driver.presentation.screen.TimeSelectPresenter;
import app.core.driver.presentation.screen.TimeSelectRouter;
import app.core.driver.ui.adapter.AddressesAdapter;
import app.core.driver.ui.view.scheduledjob.ScheduledJobView;
import app.core.driver.ui.widget.AvatarWidget;
import app.core.driver.ui.widget.CustomViewWidget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;
import com.lanviren.taxi.newdriver.widget.SlideToUnlock;
import com.lanviren.taxi.newdriver.widget.TimeLine;

import express.libya.driver.R;

import j$.util.function.Consumer;

public class DriverScheduledJobActivity extends PresenterActivity<TimeSelectPresenter,
        TimeSelectRouter, ScheduledJobView.Callback> implements ScheduledJobView {

    public DriverMapFragment mapFragment;

    public TextWidget toolbarTitleWidget;
    public Widget toolbarButtonWidget;
    public Enableable toolbarProgressWidget;
    public Enableable passengerInfoContainerWidget;
    public TextWidget passengerNameWidget;
    public ImageWidget passengerAvatarWidget;
    public Widget callButtonWidget;
    public Widget messageButtonWidget;
    public TextWidget messageTextWidget;
    public Widget cancelButtonWidget;
    public TextWidget channelInfoWidget;
    public TextWidget localTimeHintWidget;
    public TextWidget dateWidget;
    public TextWidget costWidget;
    public TextWidget costTypeWidget;
    public Toolbar toolbar;
    public AddressesAdapter addressesAdapter;
    /**
     * Read once from resources in onCreate and used by both expanding widgets each time their
     * visibility changes.
     */
    public int expandAnimationDuration;
    /**
     * True only between onStart and onStop; ExpandAnimationHelper receives its current value on
     * every visibility change.
     */
    public boolean isStarted;
    public VisibilityWidget timeLineWidget;
    public Widget seeLaterButtonWidget;
    public Widget acceptButtonWidget;
    public Widget startSlideWidget;

    @Override
    public void refresh() {
        addressesAdapter.a_5.b();
    }

    @Override
    public TextWidget toolbarTitle() {
        return toolbarTitleWidget;
    }

    @Override
    public Enableable passengerInfoContainer() {
        return passengerInfoContainerWidget;
    }

    @Override
    public TextWidget passengerName() {
        return passengerNameWidget;
    }

    @Override
    public ImageWidget passengerAvatar() {
        return passengerAvatarWidget;
    }

    @Override
    public Widget callButton() {
        return callButtonWidget;
    }

    @Override
    public Widget messageButton() {
        return messageButtonWidget;
    }

    @Override
    public TextWidget messageText() {
        return messageTextWidget;
    }

    @Override
    public Widget cancelButton() {
        return cancelButtonWidget;
    }


    @Override
    public TextWidget channelInfo() {
        return channelInfoWidget;
    }

    @Override
    public void showInfo(String info) {
        // Both messages go through ActivityHelper with this activity as the context.
        ActivityHelper.showInfo(this, info);
    }
    @Override
    public void showError(String error) {
        ActivityHelper.showError(this, error);
    }

    @Override
    public TextWidget localTimeHint() {
        return localTimeHintWidget;
    }

    @Override
    public TextWidget date() {
        return dateWidget;
    }

    @Override
    public TextWidget cost() {
        return costWidget;
    }

    @Override
    public TextWidget costType() {
        return costTypeWidget;
    }

    @Override
    public Widget startSlide() {
        return startSlideWidget;
    }

    @Override
    public VisibilityWidget timeLine() {
        return timeLineWidget;
    }

    @Override
    public Widget seeLaterButton() {
        return seeLaterButtonWidget;
    }

    @Override
    public Widget acceptButton() {
        return acceptButtonWidget;
    }

    @Override
    public Enableable toolbarProgress() {
        return toolbarProgressWidget;
    }

    @Override
    public Widget toolbarButton() {
        return toolbarButtonWidget;
    }

    @Override
    public void addMapListener(Consumer<MapEvent> callback) {
        mapFragment.addMapListener(callback);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        findCallback().ifPresent(ScheduledJobView.Callback::onTouch);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isFinishing())
            return;

        // Added before the layout is set. The window keeps the screen on, turns it on, shows when
        // locked and dismisses the keyguard while this screen is displayed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        ActivityLayoutHelper.setLayout(this, R.layout.driver_scheduled_job);
        ActivityHelper.inject(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Called with false here, whereas the other screens pass true.
            actionBar.n(false);
        }

        toolbar = findViewById(R.id.toolbar);
        final Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_header_back_arrow_white);
        toolbar.setNavigationIcon(drawable);
        TextView toolbarTitleView = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitleWidget = new TextViewWidget<>(toolbarTitleView);
        // Read before the expanding widgets are created; they read the field each time setVisible
        // runs, not at construction.
        expandAnimationDuration = getResources().getInteger(R.integer.expand_animation_duration);
        TextView toolbarButtonView = toolbar.findViewById(R.id.toolbar_button_right);
        // The right toolbar button is made visible explicitly, so it shows regardless of the
        // visibility set in the layout.
        toolbarButtonView.setVisibility(View.VISIBLE);
        toolbarButtonWidget = new ButtonWidget<>(toolbarButtonView);
        toolbarProgressWidget = new ViewWidget<>(this, R.id.toolbarProgressBar);

        mapFragment = (DriverMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        ImageView myLocationView = findViewById(R.id.driver_scheduled_job_my_location);
        // The map fragment is handed the location image view from this layout. If
        // driver_scheduled_job has no map_fragment, mapFragment is null and this line throws
        // NullPointerException.
        mapFragment.setMyLocationButton(myLocationView);

        // Same lazy callback lookup through getCallback as in the recent order screen.
        addressesAdapter = new AddressesAdapter(this::getCallback);
        RecyclerView addressesRecycler = findViewById(R.id.driver_scheduled_job_addresses);
        addressesRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        addressesRecycler.setAdapter(addressesAdapter);

        // Visibility is not set directly: ExpandAnimationHelper receives the view, the target
        // state, isStarted and the duration.
        passengerInfoContainerWidget = new ViewWidget(this, R.id.driver_offer_details_passenger_info_container) {
            @Override
            public void setVisible(boolean visible) {
                ExpandAnimationHelper.setVisible(view, visible, isStarted,
                        expandAnimationDuration);
            }
        };
        passengerNameWidget = new TextViewWidget<>(this, R.id.driver_offer_details_passenger_name);
        passengerAvatarWidget = new AvatarWidget(findViewById(R.id.driver_offer_details_passenger_info_photo));
        // The label view is looked up once and captured, so setValue writes into that child while
        // the ButtonWidget wraps the outer button view.
        final TextView callButtonText = findViewById(R.id.driver_offer_details_call_button_text);
        callButtonWidget = new ButtonWidget(this, R.id.driver_offer_details_call_button) {
            @Override
            public void setValue(String text) {
                callButtonText.setText(text);
            }
        };
        final TextView messageButtonText = findViewById(R.id.driver_offer_details_message_button_text);
        messageButtonWidget = new ButtonWidget(this, R.id.driver_offer_details_message_button) {
            @Override
            public void setValue(String text) {
                messageButtonText.setText(text);
            }
        };
        messageTextWidget = new TextViewWidget<>(this, R.id.driver_scheduled_job_message_text);

        final TextView cancelButtonText = findViewById(R.id.driver_offer_details_cancel_button_text);
        // Combines both overrides: visibility goes through ExpandAnimationHelper like the
        // passenger block, and text is written to its own label.
        cancelButtonWidget = new ButtonWidget(this, R.id.driver_offer_details_cancel_button) {
            @Override
            public void setVisible(boolean visible) {
                ExpandAnimationHelper.setVisible(view, visible, isStarted,
                        expandAnimationDuration);
            }

            @Override
            public void setValue(String text) {
                cancelButtonText.setText(text);
            }
        };

        channelInfoWidget = new TextViewWidget<>(this, R.id.driver_scheduled_job_channel_info);
        localTimeHintWidget = new TextViewWidget<>(this, R.id.driver_scheduled_job_local_time_hint);
        dateWidget = new TextViewWidget<>(this, R.id.driver_scheduled_job_date);
        costWidget = new TextViewWidget<>(this, R.id.driver_scheduled_job_cost);
        costTypeWidget = new TextViewWidget<>(this, R.id.driver_scheduled_job_cost_type);
        // INVISIBLE rather than GONE keeps the time line's space in the layout when hidden, so the
        // surrounding views do not shift.
        timeLineWidget = new CustomViewWidget<TimeLine>(this, R.id.driver_scheduled_job_time_line) {
            @Override
            public void setVisible(boolean visible) {
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        };
        seeLaterButtonWidget = new ButtonWidget<>(this, R.id.driver_scheduled_job_see_later_button);
        acceptButtonWidget = new ButtonWidget<>(this, R.id.driver_scheduled_job_accept_button);

        SlideToUnlock slide = findViewById(R.id.driver_scheduled_job_start_widget);
        // Both setValue overloads set the slider's on-text. The Object overload casts first, so a
        // non-String argument throws ClassCastException while null passes through.
        startSlideWidget = new ButtonWidget<SlideToUnlock>(slide) {
            @Override
            public void setValue(Object arg) {
                String newText = (String) arg;

                view.setTextOn(newText);
            }

            @Override
            public void setValue(String newText) {
                view.setTextOn(newText);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart, so anything that changes visibility during super.onStart still
        // sees false.
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared after super.onStop, so the widgets still see true until the stop has completed.
        isStarted = false;
    }
}
