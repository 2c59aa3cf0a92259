/*
 * Runs the driver's "on the way" screen: onCreate inflates the layout, wraps each widget in a
 * binding object, and the presenter then reads and writes the screen only through the
 * DriverOnTheWayView getters. Address rows live in a RecyclerView whose adapter receives range
 * inserts, range updates and single-row changes from the presenter. Visibility changes of the
 * cards pass the isStarted flag, which is true only between onStart and onStop, to
 * ViewAnimator.animateVisibility. One Handler, created in onCreate, carries the repeating zoom
 * tasks and the delayed hide of the navigate label, so onCreate must finish before any getter,
 * zoom task or camera listener is used.
 */
package com.lanviren.taxi.newdriver.view;

import lib.taxi.app.base.activity.PresenterActivity;
import lib.taxi.app.base.util.ActivityHelper;
import lib.taxi.app.base.util.AnimationEndListener;
import lib.taxi.app.base.util.ViewAnimator;
import lib.taxi.app.driver.adapter.AddressAdapter;
import lib.taxi.app.driver.ontheway.BlinkAnimator;
import lib.taxi.app.driver.ontheway.HideNavigateRunnable;
import lib.taxi.app.driver.ontheway.InsertRangeComparator;
import lib.taxi.app.driver.ontheway.LayoutChangeListener;
import lib.taxi.app.driver.ontheway.TrafficClickListener;
import lib.taxi.app.driver.ontheway.UpdateRangeComparator;
import lib.taxi.app.driver.ontheway.ZoomInClickListener;
import lib.taxi.app.driver.ontheway.ZoomOutClickListener;
import lib.taxi.app.driver.view.screen.DriverOnTheWayView;
import lib.taxi.app.driver.widget.AvatarBinding;
import lib.taxi.app.driver.widget.MapPresenterImpl;
import lib.taxi.app.layout.ActivityLayoutHelper;
import lib.taxi.app.map.event.CameraEvent;
import lib.taxi.app.presenter.ontheway.message.MessagePresenterImpl;
import lib.taxi.app.presenter.timeselect.TimeSelectPresenter;
import lib.taxi.app.presenter.timeselect.TimeSelectRouter;
import lib.taxi.core.model.map.MapPresenter;
import lib.taxi.core.model.property.AvatarProperty;
import lib.taxi.core.model.property.Enableable;
import lib.taxi.core.model.property.ImageProperty;
import lib.taxi.core.model.property.StyleProperty;
import lib.taxi.core.model.property.TextProperty;
import lib.taxi.core.model.property.ViewProperty;
import lib.taxi.core.util.Pair;
import lib.taxi.platform.android.binding.ClickableBinding;
import lib.taxi.platform.android.binding.ProgressBinding;
import lib.taxi.platform.android.binding.StyledTextBinding;
import lib.taxi.platform.android.binding.TextBinding;
import lib.taxi.platform.android.binding.ViewBinding;
import lib.taxi.platform.android.binding.ZoomButtonBinding;
import lib.taxi.platform.android.listener.SafeClickListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.lanviren.taxi.driver.widget.UserAvatarView;
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;
import com.lanviren.taxi.newdriver.widget.SlideToUnlock;

import express.libya.driver.R;

import j$.util.function.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DriverOnTheWayActivity extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, Object> implements DriverOnTheWayView {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public TextProperty toolbarTitle;

    public ViewProperty toolbarRightButton;

    public Enableable progressBar;

    /**
     * Holds the same object as mapFragment, kept under its plain Fragment type.
     */
    public Fragment supportFragment;

    public DriverMapFragment mapFragment;

    public ViewProperty addressContainer;

    public TextProperty pickupTimeView;

    public ViewProperty cancelButton;

    public TextProperty statusView;

    public Enableable messageContainer;

    public AvatarProperty passengerPhoto;

    public TextProperty messageText;

    public Enableable passengerInfoContainer;

    public TextProperty passengerName;

    public AvatarProperty passengerInfoPhoto;

    public ViewProperty callButton;

    public ViewProperty messageButton;

    public TextProperty passengerMessage;

    public Enableable taximeterContainer;

    public TextProperty distanceView;

    public StyleProperty timeView;

    public StyleProperty moneyView;

    public TextProperty warningView;

    public ViewProperty navigateButton;

    public ImageProperty trafficButton;

    public ViewProperty swipeButton;

    public ImageProperty swipeColorView;

    public ViewProperty sosButton;

    /**
     * Created in onCreate with a supplier of the current presenter, so each address row reads the
     * presenter when it asks rather than holding one captured at construction.
     */
    public AddressAdapter addressAdapter;

    /**
     * True from onStart until onStop; every animated visibility override passes it to
     * ViewAnimator, so changes made while the activity is stopped are passed with false.
     */
    public boolean isStarted;

    /**
     * Read from R.integer.expand_animation_duration in onCreate; the card overrides read the field
     * at call time, so it must be set before any binding is used.
     */
    public int animationDuration;

    /**
     * Shared by the navigate binding, which posts and cancels it, and onStop, which cancels it; it
     * is assigned only after the navigate binding exists.
     */
    public Runnable hideRunnable;

    /**
     * The single main-thread Handler used by both repeating zoom tasks and the navigate label
     * hide; it stays null if onCreate returns early, hence the null check in onStop.
     */
    public Handler handler;

    @Override
    public void insertAddressRanges(final List<Pair<Integer, Integer>> ranges) {
        // Sorts the caller's list in place, so the list passed in must be mutable and is left
        // reordered; each pair is then applied in that sorted order.
        Collections.sort(ranges, InsertRangeComparator.INSTANCE);
        for (Pair<Integer, Integer> range : ranges) {
            addressAdapter.a_5.d(range.first, range.second);
        }
    }

    @Override
    public void updateAddressRanges(final List<Pair<Integer, Integer>> ranges) {
        // Same pattern as insertAddressRanges but with its own comparator; the caller's list is
        // reordered in place before the pairs are applied.
        Collections.sort(ranges, UpdateRangeComparator.INSTANCE);
        for (Pair<Integer, Integer> range : ranges) {
            addressAdapter.a_5.e(range.first, range.second);
        }
    }

    @Override
    public void notifyAddressChanged(final int position) {
        // Passes a count of 1 with the position, so exactly one row, the one at position, is
        // reported.
        addressAdapter.a_5.c(position, 1, null);
    }

    @Override
    public DriverOnTheWayView.MessagePresenter createMessagePresenter() {
        // Each call builds a new presenter object; the activity is passed twice, once for each of
        // the first two constructor parameters, along with the current presenter.
        return new MessagePresenterImpl(this, this, getPresenter());
    }

    @Override
    public MapPresenter createMapPresenter() {
        // Like createMessagePresenter, this returns a fresh instance per call, built from the
        // activity and the current presenter.
        return new MapPresenterImpl(this, this, getPresenter());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If super.onCreate already ended the activity, nothing below runs, so every binding
        // field, the handler and mapFragment stay null.
        if (isFinishing()) {
            return;
        }

        ActivityLayoutHelper.setContentLayout(this, R.layout.driver_on_the_way);
        ActivityHelper.initialize(this);

        final ActionBar actionBar = L4();
        if (actionBar != null) {
            actionBar.n(false);
        }

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView toolbarTitleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        final TextView toolbarRightButtonView = (TextView) toolbar.findViewById(R.id.toolbar_button_right);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_header_back_arrow_white));

        // Created before any binding so the navigate override and the zoom tasks find a handler
        // when they first run.
        handler = new Handler();

        addressAdapter = new AddressAdapter(this::getPresenter);
        final RecyclerView addressRecycler = (RecyclerView) findViewById(R.id.driver_on_the_way_addresses);
        addressRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        animationDuration = getResources().getInteger(R.integer.expand_animation_duration);
        final RecyclerView.ItemAnimator itemAnimator = new k.a.a.a.e_2();
        // Item animations get half the expand duration, truncated to int: a resource value of 300
        // gives 150, and 301 also gives 150.
        itemAnimator.d_5 = (int) (0.5 * animationDuration);
        addressRecycler.setItemAnimator(itemAnimator);
        addressRecycler.setAdapter(addressAdapter);

        toolbarTitle = new TextBinding<>(toolbarTitleTextView);
        toolbarRightButton = new ViewBinding<>(toolbarRightButtonView);

        progressBar = new ProgressBinding<>(this, R.id.toolbarProgressBar);

        supportFragment = G4().a(R.id.map_fragment);
        // The cast throws ClassCastException unless the layout places a DriverMapFragment under
        // R.id.map_fragment.
        mapFragment = (DriverMapFragment) supportFragment;
        final ImageView myLocationView = (ImageView) findViewById(R.id.driver_on_the_way_my_location);
        // The separate my-location ImageView is handed to the map fragment rather than wrapped in
        // a binding here.
        mapFragment.setMyLocationButton(myLocationView);

        final View cardsContainer = findViewById(R.id.driver_on_the_way_cards_container);
        cardsContainer.addOnLayoutChangeListener(new LayoutChangeListener(this));
        // Anonymous subclasses below replace setVisible so the card fades through ViewAnimator
        // instead of switching visibility directly; isStarted and animationDuration are read each
        // time setVisible runs.
        addressContainer = new ViewBinding(this, R.id.driver_on_the_way_address_container) {
            @Override
            public void setVisible(boolean visible) {
                ViewAnimator.animateVisibility(view, visible, isStarted, animationDuration);
            }
        };
        final View pickupTimeContainer = findViewById(R.id.driver_on_the_way_pickup_time_container);
        pickupTimeView = new TextBinding(this, R.id.driver_on_the_way_pickup_time) {
            @Override
            public void setVisible(boolean visible) {
                // The pickup time container then switches between VISIBLE and GONE at once,
                // without the animation the other cards use.
                a.e.a.c_2.d0(view, visible);
                pickupTimeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        };
        final TextView cancelButtonText = findViewById(R.id.driver_on_the_way_cancel_button_text);
        // The button's label is a separate TextView, so setValue writes there while visibility
        // still applies to the button view itself.
        cancelButton = new ViewBinding(this, R.id.driver_on_the_way_cancel_button) {
            @Override
            public void setVisible(boolean visible) {
                ViewAnimator.animateVisibility(view, visible, isStarted, animationDuration);
            }

            @Override
            public void setValue(String value) {
                cancelButtonText.setText(value);
            }
        };
        final View statusContainer = findViewById(R.id.driver_on_the_way_status_container);
        statusView = new TextBinding(this, R.id.driver_on_the_way_status_text) {
            @Override
            public void setVisible(boolean visible) {
                a.e.a.c_2.d0(view, visible);
                // Unlike pickupTimeView, the surrounding status container is animated, while the
                // text view itself goes through the same call as the pickup time.
                ViewAnimator.animateVisibility(statusContainer, visible, isStarted, animationDuration);
            }
        };
        messageContainer = new ProgressBinding(this, R.id.driver_on_the_way_message_container) {
            @Override
            public void setVisible(boolean visible) {
                ViewAnimator.animateVisibility(view, visible, isStarted, animationDuration);
            }
        };
        final UserAvatarView passengerPhotoView = findViewById(R.id.driver_on_the_way_passenger_photo);
        passengerPhoto = new AvatarBinding(passengerPhotoView);
        messageText = new TextBinding<>(this, R.id.driver_on_the_way_message_text);
        passengerInfoContainer = new ProgressBinding(this, R.id.driver_on_the_way_passenger_info_container) {
            @Override
            public void setVisible(boolean visible) {
                ViewAnimator.animateVisibility(view, visible, isStarted, animationDuration);
            }
        };
        passengerName = new TextBinding<>(this, R.id.driver_on_the_way_passenger_name);
        final UserAvatarView passengerInfoPhotoView = findViewById(R.id.driver_on_the_way_passenger_info_photo);
        passengerInfoPhoto = new AvatarBinding(passengerInfoPhotoView);
        final TextView callButtonText = findViewById(R.id.driver_on_the_way_call_button_text);
        // As with the cancel button, text set on this binding goes to the inner label, not to the
        // clickable view.
        callButton = new ViewBinding(this, R.id.driver_on_the_way_call_button) {
            @Override
            public void setValue(final String value) {
                callButtonText.setText(value);
            }
        };
        final TextView messageButtonText = findViewById(R.id.driver_on_the_way_message_button_text);
        messageButton = new ViewBinding(this, R.id.driver_on_the_way_message_button) {
            @Override
            public void setValue(String value) {
                messageButtonText.setText(value);
            }
        };
        passengerMessage = new TextBinding<>(this, R.id.driver_on_the_way_passenger_message);

        taximeterContainer = new ProgressBinding(this, R.id.driver_on_the_way_taximeter_container) {
            @Override
            public void setVisible(boolean visible) {
                ViewAnimator.animateVisibility(view, visible, isStarted, animationDuration);
            }
        };
        distanceView = new TextBinding<>(this, R.id.driver_on_the_way_distance);
        timeView = new StyledTextBinding(this, R.id.driver_on_the_way_time) {
            @Override
            public int getStyle(final StyleProperty.Style style) {
                // The first two styles share the black accent, the third one is red
                switch (style.ordinal()) {
                    case 0:
                    case 1:
                        return R.style.style_text_black_text_accent;
                    case 2:
                        return R.style.style_text_red_text_accent;
                }
                // Any ordinal other than 0, 1 or 2 yields 0, meaning no style resource is chosen.
                return 0;
            }
        };
        final View moneyContainer = findViewById(R.id.driver_on_the_way_money_container);
        moneyView = new StyledTextBinding(this, R.id.driver_on_the_way_money) {
            @Override
            public void setVisible(boolean visible) {
                // Visibility toggles the whole money container, not just the money text, and never
                // animates.
                moneyContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public int getStyle(final StyleProperty.Style style) {
                // Uses the same mapping as timeView: ordinals 0 and 1 give the black accent style,
                // 2 the red one, anything else 0.
                switch (style.ordinal()) {
                    case 0:
                    case 1:
                        return R.style.style_text_black_text_accent;
                    case 2:
                        return R.style.style_text_red_text_accent;
                }
                return 0;
            }
        };
        warningView = new TextBinding<>(this, R.id.driver_on_the_way_warning_text);
        final View navigateButtonView = findViewById(R.id.driver_on_the_way_navigate_button);
        final View navigateButtonText = findViewById(R.id.driver_on_the_way_navigate_button_text);
        navigateButton = new ViewBinding<View>(this, R.id.driver_on_the_way_navigate_button) {
            @Override
            public void setVisible(final boolean visible) {
                a.e.a.c_2.d0(view, visible);
                // Cancelling the pending hide and the running animation first means a second show
                // restarts the sequence; otherwise a hide posted by an earlier show could cut the
                // new one short.
                handler.removeCallbacks(hideRunnable);
                navigateButtonText.clearAnimation();
                if (visible) {
                    // Grows the label horizontally from its right edge
                    final ScaleAnimation scale = new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
                    // Keeps the label at its final full width after the 800 ms scale instead of
                    // snapping back to the pre-animation state.
                    scale.setFillAfter(true);
                    scale.setDuration(800);

                    final BlinkAnimator animationHelper = new BlinkAnimator(navigateButtonText);
                    // The listener receives a BlinkAnimator built on the same label, so whatever
                    // it does applies to that label once the scale animation ends.
                    scale.setAnimationListener(new AnimationEndListener(animationHelper));
                    // The label is made visible before the animation starts because a GONE view
                    // does not draw its animation.
                    navigateButtonText.setVisibility(View.VISIBLE);
                    navigateButtonText.startAnimation(scale);

                    // 5800 ms is the 800 ms grow animation plus 5000 ms of the fully shown label
                    // before hideRunnable runs.
                    handler.postDelayed(hideRunnable, 5800);
                } else {
                    navigateButtonText.setVisibility(View.GONE);
                }
            }
        };
        // Built after the navigate binding because it needs both the label and the button view;
        // setVisible reads the field at call time, so the order works as long as setVisible is not
        // called before this line.
        hideRunnable = new HideNavigateRunnable(navigateButtonText, navigateButtonView);

        trafficButton = new ClickableBinding<View>(this, R.id.driver_on_the_way_traffic) {
            @Override
            public void updateView() {
                ((ImageView) view).setImageResource(checked ? R.drawable.ic_traffic_on : R.drawable.ic_traffic_off);
            }

            @Override
            public void setClickListener(final Consumer<Boolean> clickListener) {
                this.clickListener = clickListener;
                // Stores the consumer and then looks the traffic view up again by id to attach a
                // SafeClickListener wrapping a TrafficClickListener that receives this binding.
                DriverOnTheWayActivity.this.findViewById(R.id.driver_on_the_way_traffic).setOnClickListener(new SafeClickListener(new TrafficClickListener(this)));
            }
        };

        final ZoomButtonBinding zoomInButton = new ZoomButtonBinding<>(this, R.id.driver_on_the_way_zoomInButton);
        // The zoom-in binding repeats cameraUpdateTask; the binding objects are local, so only the
        // tasks and listeners outlive onCreate through the views.
        zoomInButton.repeatTask = cameraUpdateTask;
        zoomInButton.clickListener = new ZoomInClickListener(this);
        final ZoomButtonBinding zoomOutButton = new ZoomButtonBinding<>(this, R.id.driver_on_the_way_zoomOutButton);
        // The zoom-out binding repeats zoomUpdateTask, the task built with the zoom-out update.
        zoomOutButton.repeatTask = zoomUpdateTask;
        zoomOutButton.clickListener = new ZoomOutClickListener(this);

        final SlideToUnlock unlock = findViewById(R.id.driver_on_the_way_swipe_button);
        // swipeButton and swipeColorView wrap the same SlideToUnlock, one setting its "on" text
        // and the other its "on" colour.
        swipeButton = new ViewBinding<SlideToUnlock>(unlock) {
            @Override
            public void setValue(Object value) {
                // The Object overload casts to String, so any non-String value throws
                // ClassCastException; null passes through to setTextOn.
                view.setTextOn((String) value);
            }

            @Override
            public void setValue(String value) {
                view.setTextOn(value);
            }
        };
        swipeColorView = new ClickableBinding<SlideToUnlock>(unlock) {
            @Override
            public void updateView() {
                ((SlideToUnlock) view).setColorOn(ContextCompat.getColor(view.getContext(), checked ? R.color.primary_color : R.color.red));
            }

            @Override
            public void setEnabled(boolean enabled) {

            }
        };

        // The SOS control uses the plain ViewBinding with no overridden behaviour.
        sosButton = new ViewBinding<>(this, R.id.sos_round_view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here on, animated visibility overrides pass true to ViewAnimator.
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling hideRunnable keeps the navigate label from being hidden by a callback posted
        // before the stop; the null checks cover an onCreate that returned early.
        isStarted = false;
        if (handler != null && hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }

    // Zooms the map in one step and reschedules itself every 250 ms
    public final Runnable cameraUpdateTask = new Runnable() {
        @Override
        public void run() {
            // mapFragment and handler are read when the task runs, not when this field initializer
            // runs before onCreate.
            final GoogleMap googleMap = mapFragment.map;
            if (googleMap != null) {
                final CameraUpdate cameraUpdate = a.d.a.d.c.a_2.d0();
                try {
                    // A null update throws NullPointerException with this message before the map
                    // is touched.
                    Preconditions.checkNotNull(cameraUpdate, "CameraUpdate must not be null.");
                    googleMap.a_5.G0(cameraUpdate.a);
                } catch (final RemoteException e) {
                    // The checked RemoteException is rethrown unchecked, so the task ends without
                    // reposting itself.
                    throw new RuntimeRemoteException(e);
                }
            }
            // The task reposts itself even when the map is not ready yet, so it keeps running
            // every 250 ms until it is removed from handler.
            handler.postDelayed(this, 250);
        }
    };

    // Zooms the map out one step and reschedules itself every 250 ms
    public final Runnable zoomUpdateTask = new Runnable() {
        @Override
        public void run() {
            // Same shape as cameraUpdateTask: nothing is sent to a missing map, but the task still
            // reposts.
            final GoogleMap googleMap = mapFragment.map;
            if (googleMap != null) {
                try {
                    final a.d.a.d.f.b zoomOutUpdate = a.d.a.d.c.a_2.G0().s0();
                    // Throws NullPointerException with "null reference" if no update was built.
                    Objects.requireNonNull(zoomOutUpdate, "null reference");
                    try {
                        googleMap.a_5.G0(zoomOutUpdate);
                    } catch (final RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                } catch (final RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            // As with cameraUpdateTask, the next run is 250 ms later and only a removal from
            // handler stops it.
            handler.postDelayed(this, 250);
        }
    };

    /**
     * This and the getters below return the bindings created in onCreate; they return null if
     * onCreate has not run or returned early.
     */
    @Override
    public TextProperty getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public ViewProperty getToolbarRightButton() {
        return toolbarRightButton;
    }

    @Override
    public void setOnCameraMoveListener(final Consumer<CameraEvent> consumer) {
        // Forwards to the map fragment, so it needs onCreate to have assigned mapFragment first.
        mapFragment.setOnCameraMoveListener(consumer);
    }

    @Override
    public ViewProperty getAddressContainer() {
        return addressContainer;
    }

    @Override
    public TextProperty getPickupTimeView() {
        return pickupTimeView;
    }

    @Override
    public ViewProperty getCancelButton() {
        return cancelButton;
    }

    @Override
    public TextProperty getStatusView() {
        return statusView;
    }

    @Override
    public Enableable getMessageContainer() {
        return messageContainer;
    }

    @Override
    public AvatarProperty getPassengerPhoto() {
        return passengerPhoto;
    }

    @Override
    public TextProperty getMessageText() {
        return messageText;
    }

    @Override
    public Enableable getPassengerInfoContainer() {
        return passengerInfoContainer;
    }

    @Override
    public TextProperty getPassengerName() {
        return passengerName;
    }

    @Override
    public AvatarProperty getPassengerInfoPhoto() {
        return passengerInfoPhoto;
    }

    @Override
    public ViewProperty getCallButton() {
        return callButton;
    }

    @Override
    public ViewProperty getMessageButton() {
        return messageButton;
    }

    @Override
    public TextProperty getPassengerMessage() {
        return passengerMessage;
    }

    @Override
    public Enableable getTaximeterContainer() {
        return taximeterContainer;
    }

    @Override
    public TextProperty getDistanceView() {
        return distanceView;
    }

    @Override
    public StyleProperty getTimeView() {
        return timeView;
    }

    @Override
    public StyleProperty getMoneyView() {
        return moneyView;
    }

    @Override
    public TextProperty getWarningView() {
        return warningView;
    }

    @Override
    public ViewProperty getNavigateButton() {
        return navigateButton;
    }

    @Override
    public ImageProperty getTrafficButton() {
        return trafficButton;
    }

    @Override
    public ViewProperty getSwipeButton() {
        return swipeButton;
    }

    @Override
    public ImageProperty getSwipeColorView() {
        return swipeColorView;
    }

    @Override
    public ViewProperty getSosView() {
        return sosButton;
    }

    @Override
    public void showError(final String error) {
        // Both feedback methods hand the text to ActivityHelper with the activity as context;
        // showError uses showError and showMessage uses showInfo.
        ActivityHelper.showError(this, error);
    }

    @Override
    public void showMessage(final String message) {
        ActivityHelper.showInfo(this, message);
    }

    @Override
    public Enableable getProgressBar() {
        return progressBar;
    }

    @Override
    public void hideLoading() {
        // Only the address adapter is touched here; the toolbar progressBar binding is left as it
        // is.
        addressAdapter.a_5.b();
    }
}
