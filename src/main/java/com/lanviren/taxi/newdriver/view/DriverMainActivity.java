/*
 * Builds the driver's main map screen and hands each control to the presenter as a widget through
 * the DriverMainView getters. onCreate inflates the layout into a side-menu toolbar frame, sets up
 * the toolbar and window, then wraps each view in a widget. Many are anonymous subclasses that
 * compute their own shown and hidden Y positions from the status container, the scheduled
 * container or the map touch layout. Several animated panels act on show and hide only in
 * portrait, and they queue follow-up runnables through postIfPortrait. The started flag, kept by
 * onStart and onStop, is passed to the landscape visibility animation of the radius controls.
 */
package com.lanviren.taxi.newdriver.view;

import base.app.android.ui.listener.SafeClickListener;
import base.app.android.ui.widget.AnimatedViewWidget;
import base.app.android.ui.widget.ButtonViewWidget;
import base.app.android.ui.widget.StepButtonViewWidget;
import base.app.android.ui.widget.TextViewWidget;
import base.app.android.ui.widget.ToggleViewWidget;
import base.app.android.ui.widget.VisibilityViewWidget;
import base.app.core.model.screen.ScreenLifecycle;
import base.app.core.model.screen.ScreenNavigator;
import base.app.core.model.widget.AnimatedWidget;
import base.app.core.model.widget.ButtonWidget;
import base.app.core.model.widget.Enableable;
import base.app.core.model.widget.StepButtonWidget;
import base.app.core.model.widget.ToggleWidget;
import base.app.core.model.widget.ValueWidget;
import base.app.taxi.domain.map.MapController;
import base.app.taxi.driver.navigation.DriverMainNavigator;
import base.app.taxi.driver.screen.main.DriverMainView;
import base.app.taxi.driver.view.ChannelsHideRunnable;
import base.app.taxi.driver.view.ChannelsShowRunnable;
import base.app.taxi.driver.view.DriversClickListener;
import base.app.taxi.driver.view.HeatmapClickListener;
import base.app.taxi.driver.view.LandscapeLayoutRunnable;
import base.app.taxi.driver.view.LegacyStepButtonWidget;
import base.app.taxi.driver.view.RadiusButtonShowRunnable;
import base.app.taxi.driver.view.RadiusControlsGoneRunnable;
import base.app.taxi.driver.view.RadiusControlsHideRunnable;
import base.app.taxi.driver.view.RadiusControlsShowRunnable;
import base.app.taxi.driver.view.RunAfterLayout;
import base.app.taxi.driver.view.StatusSwitchListener;
import base.app.taxi.driver.view.SwitchOffClickListener;
import base.app.taxi.driver.view.SwitchOnClickListener;
import base.app.taxi.driver.view.TotalInfoAlignRunnable;
import base.app.taxi.driver.view.TotalInfoHideRunnable;
import base.app.taxi.driver.view.TotalInfoShowRunnable;
import base.app.taxi.driver.view.TrafficClickListener;
import base.app.taxi.presentation.main.TimeSelectPresenter;
import base.app.taxi.presentation.main.TimeSelectRouter;
import base.app.taxi.presentation.menu.DriverMenuView;
import base.app.taxi.presentation.view.MenuView;
import base.app.taxi.ui.activity.PresenterActivity;
import base.app.taxi.ui.activity.drawable.TextDrawable;
import base.app.taxi.ui.util.ActivityHelper;
import base.app.taxi.ui.util.ViewAnimations;
import base.helpers.views.ViewUtils;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lanviren.taxi.newdriver.view.map.DriverMapFragment;

import express.libya.driver.R;

import j$.util.function.Consumer;

/**
 * The presenter reaches the screen's controls only through the getters below, and every widget
 * field is assigned in onCreate, so a getter called before onCreate returns null.
 */
public class DriverMainActivity extends PresenterActivity<TimeSelectRouter, TimeSelectPresenter, ScreenLifecycle.Callback> implements DriverMainView {

	/**
	 * Owns the map; runWithMap forwards callers' map work to it.
	 */
	public DriverMapFragment mapFragment;
	/**
	 * Serves as the queue that postIfPortrait and the landscape setup post to, and in landscape
	 * its bottom edge is the reference line for the radius button and controls.
	 */
	public View mapTouchLayout;
	public Enableable toolbarProgress;
	public ButtonWidget backToTripButton;
	public ToggleWidget statusSwitch;
	public AnimatedWidget totalInfoContainer;
	public Enableable cooldownContainer;
	public ValueWidget cooldownTitle;
	public ValueWidget cooldownTime;
	public TextViewWidget totalDuration;
	public ValueWidget totalRides;
	public ValueWidget totalDistance;
	public ValueWidget totalEarned;
	public AnimatedWidget channelsContainer;
	public ValueWidget channelsCount;
	public ValueWidget channelsList;
	public AnimatedWidget scheduledContainer;
	public ValueWidget scheduledNew;
	public ToggleWidget futureOrdersToggle;
	public AnimatedViewWidget mapButtonsContainer;
	public ToggleWidget heatmapButton;
	public ToggleWidget driversButton;
	public ToggleWidget trafficButton;
	public AnimatedWidget workingRadiusButtonContainer;
	public ButtonWidget workingRadiusButton;
	public AnimatedWidget workingRadiusControls;
	public ValueWidget workingRadiusText;
	public StepButtonWidget radiusPlusButton;
	public StepButtonWidget radiusMinusButton;
	public ButtonWidget sosButton;
	/**
	 * True between onStart and onStop; the radius controls pass it to ViewAnimations when they
	 * change visibility in landscape.
	 */
	public boolean started;
	/**
	 * Pixel gap read from R.dimen.margin_view and added between panels in the Y calculations, e.g.
	 * 16 in the examples below.
	 */
	public int marginView;
	/**
	 * Read from resources before any widget is built, because the animated widgets take it at
	 * construction and the landscape radius-controls hide also uses it as a delay.
	 */
	public int expandAnimationDuration;
	/**
	 * Holds the same view that sosButton wraps; the status switch changes its RelativeLayout rules
	 * each time it redraws.
	 */
	public View sosView;
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	// Runs the action once the view is laid out, only in portrait orientation.
	public static void postIfPortrait(DriverMainActivity driverMainActivity, View view, Runnable runnable) {
		if (driverMainActivity.isPortrait()) {
			// The runnable goes onto mapTouchLayout's message queue wrapped in RunAfterLayout with
			// the given view, so it runs later rather than inside the caller; in landscape nothing
			// is posted and the runnable is dropped.
			driverMainActivity.mapTouchLayout.post(new RunAfterLayout(view, runnable));
		}
	}

	@Override
	public ValueWidget getTotalDuration() {
		return this.totalDuration;
	}

	@Override
	public MenuView getMenuView() {
		// menuView is set to a DriverMenuView in onCreate, so this cast holds only once onCreate
		// has run.
		return (MenuView) this.menuView;
	}

	@Override
	public AnimatedWidget getMapButtonsAnimator() {
		return this.mapButtonsContainer;
	}

	@Override
	public void showMessage(String str) {
		ActivityHelper.showMessage(this, str);
	}

	@Override
	public boolean isMainScreen() {
		// Always true: this activity reports itself as the main screen.
		return true;
	}

	public final boolean isPortrait() {
		// Reads the current configuration on each call, so after a rotation the widgets see the
		// new orientation; only the value 1 counts as portrait here.
		return getResources().getConfiguration().orientation == 1;
	}

	@Override
	public Enableable getProgress() {
		return this.toolbarProgress;
	}

	@Override
	public ButtonWidget getBackToTripButton() {
		return this.backToTripButton;
	}

	@Override
	public ToggleWidget getStatusSwitch() {
		return this.statusSwitch;
	}

	@Override
	public ValueWidget getTotalEarned() {
		return this.totalEarned;
	}

	@Override
	public ScreenNavigator createNavigator() {
		// The activity is passed in both of the first two positions.
		return new DriverMainNavigator(this, this, Q4());
	}

	@Override
	public AnimatedWidget getChannelsAnimator() {
		return this.channelsContainer;
	}

	@Override
	public ValueWidget getChannelsCount() {
		return this.channelsCount;
	}

	@Override
	public ValueWidget getChannelsList() {
		return this.channelsList;
	}

	@Override
	public Enableable getCooldownContainer() {
		return this.cooldownContainer;
	}

	@Override
	public ValueWidget getCooldownTime() {
		return this.cooldownTime;
	}

	@Override
	public ValueWidget getCooldownTitle() {
		return this.cooldownTitle;
	}

	@Override
	public ToggleWidget getDriversButton() {
		return this.driversButton;
	}

	@Override
	public ToggleWidget getFutureOrdersToggle() {
		return this.futureOrdersToggle;
	}

	@Override
	public ToggleWidget getHeatmapButton() {
		return this.heatmapButton;
	}

	@Override
	public StepButtonWidget getRadiusMinusButton() {
		return this.radiusMinusButton;
	}

	@Override
	public StepButtonWidget getRadiusPlusButton() {
		return this.radiusPlusButton;
	}

	@Override
	public AnimatedWidget getScheduledContainer() {
		return this.scheduledContainer;
	}

	@Override
	public ValueWidget getScheduledNew() {
		return this.scheduledNew;
	}

	@Override
	public ButtonWidget getSosButton() {
		return this.sosButton;
	}

	@Override
	public ValueWidget getTitleLabel() {
		// Each call returns a new adapter; only setValue has an effect, while setEnabled and
		// setVisible are empty.
		return new ValueWidget() {

			@Override
			public void setEnabled(boolean enabled) {
			}

			@Override
			public void setValue(Object obj) {
				// The value must be a String, since any other type throws ClassCastException on
				// this cast.
				String str = (String) obj;
				TextDrawable drawable = DriverMainActivity.this.menuView.titleDrawable;
				drawable.text = str;
				// The drawable is changed in place, and invalidateSelf makes it redraw with the
				// new text; it belongs to menuView, so onCreate must have run first.
				drawable.invalidateSelf();
			}

			@Override
			public void setVisible(boolean visible) {
			}
		};
	}

	@Override
	public AnimatedWidget getTotalInfo() {
		return this.totalInfoContainer;
	}

	@Override
	public ValueWidget getTotalRides() {
		return this.totalRides;
	}

	@Override
	public ValueWidget getWorkingRadiusText() {
		return this.workingRadiusText;
	}

	@Override
	public ToggleWidget getTrafficButton() {
		return this.trafficButton;
	}

	@Override
	public AnimatedWidget getWorkingRadiusButtonContainer() {
		return this.workingRadiusButtonContainer;
	}

	@Override
	public ButtonWidget getWorkingRadiusButton() {
		return this.workingRadiusButton;
	}

	@Override
	public ValueWidget getTotalDistance() {
		return this.totalDistance;
	}

	@Override
	public AnimatedWidget getWorkingRadiusControls() {
		return this.workingRadiusControls;
	}

	@Override
	public void runWithMap(Consumer<MapController> consumer) {
		this.mapFragment.runWithMap(consumer);
	}

	@Override
	public void onCreate(Bundle bundle) {
		// super.onCreate runs first so the base activity is ready before the content view and
		// widgets are built.
		super.onCreate(bundle);
		LayoutInflater from = getLayoutInflater();
		// Inflates driver_main inside the side-menu toolbar frame and makes the result the content
		// view.
		setContentView(ActivityHelper.inflateInto(from, R.layout.activity_side_menu_toolbar_frame, R.layout.driver_main));
		this.expandAnimationDuration = getResources().getInteger(R.integer.expand_animation_duration);
		// Assigned early because every postIfPortrait call and the landscape layout runnable post
		// to this view.
		this.mapTouchLayout = findViewById(R.id.map_touch_layout);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The toolbar is optional in the layout; when it is absent, the action bar setup is
		// skipped.
		if (toolbar != null) {
			K4().x(toolbar);
			d.b.c.a_2 actionBar = L4();
			if (actionBar != null) {
				actionBar.o(false);
				actionBar.p(getResources().getDimension(R.dimen.toolbar_elevation));
			}
		}
		// The status-bar handling runs only on API 23 and newer.
		if (Build.VERSION.SDK_INT >= 23) {
			// Draw behind the status bar and pad the drawer by its height.
			View decorView = getWindow().getDecorView();
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 256 | 1024);
			int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
			FrameLayout frameLayout = (FrameLayout) findViewById(R.id.side_menu_drawer);
			// getIdentifier returns 0 when the resource is not found, and then the drawer gets
			// zero top padding instead of the status-bar height.
			frameLayout.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0, 0, 0);
		}
		this.toolbarProgress = new VisibilityViewWidget<>(this, R.id.toolbarProgressBar);
		// Must exist before any getTitleLabel setValue call, which writes into its titleDrawable.
		this.menuView = new DriverMenuView(this);
		this.mapFragment = (DriverMapFragment) G4().a(R.id.map_fragment);
		this.mapFragment.setMyLocationButton((ImageView) this.findViewById(R.id.main_my_location));
		this.marginView = getResources().getDimensionPixelSize(R.dimen.margin_view);
		// Declared final so the anonymous widgets below can read its bottom edge when they
		// position themselves.
		final View statusContainer = findViewById(R.id.main_status_container);
		// bringToFront keeps the status bar drawn above the sibling panels that animate up beneath
		// it.
		statusContainer.bringToFront();
		final SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.main_status_switch);
		this.statusSwitch = new ToggleViewWidget<SwitchCompat>(switchCompat) {
			public CompoundButton.OnCheckedChangeListener checkedListener;

			@Override
			public void updateView() {
				// Detaches the listener so the programmatic setChecked does not call back into the
				// presenter's consumer, then reattaches it; until setOnCheckedChange has run,
				// checkedListener is null and no listener is reattached.
				this.view.setOnCheckedChangeListener(null);
				this.view.setChecked(this.checked);
				this.view.setOnCheckedChangeListener(this.checkedListener);
				DriverMainActivity driverMainActivity = DriverMainActivity.this;
				boolean checked = this.checked;
				// Offline shows black and online shows the primary color, and the optional card
				// below gets the same color.
				statusContainer.setBackgroundColor(!checked ? driverMainActivity.getResources().getColor(R.color.black) : driverMainActivity.getResources().getColor(R.color.primary_color));
				CardView cardView = (CardView) DriverMainActivity.this.findViewById(R.id.main_status_container_card);
				if (cardView != null) {
					cardView.setCardBackgroundColor(!checked ? DriverMainActivity.this.getResources().getColor(R.color.black) : DriverMainActivity.this.getResources().getColor(R.color.primary_color));
				}
				DriverMainActivity driverMainActivity2 = DriverMainActivity.this;
				boolean online = this.checked;
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) driverMainActivity2.sosView.getLayoutParams();
				// Rule 2 anchors the SOS view to the working-radius button container when online
				// and to the channels container when offline, with a padding_main or padding_large
				// bottom margin.
				layoutParams.addRule(2, online ? R.id.main_working_radius_button_container : R.id.main_channels_container);
				layoutParams.bottomMargin = online ? driverMainActivity2.getResources().getDimensionPixelSize(R.dimen.padding_main) : driverMainActivity2.getResources().getDimensionPixelSize(R.dimen.padding_large);
				// The edited params are set back onto the view so the new rule and margin take
				// effect.
				driverMainActivity2.sosView.setLayoutParams(layoutParams);
			}

			@Override
			public void setOnCheckedChange(Consumer<Boolean> consumer) {
				this.onCheckedChange = consumer;
				// Keeps the listener in a field so updateView can reattach this same instance
				// after each silent update.
				this.checkedListener = new StatusSwitchListener(this, consumer);
				this.view.setOnCheckedChangeListener(this.checkedListener);
			}
		};
		// The off and on labels both drive the same SwitchCompat, so taps on them go through the
		// switch's own listener.
		findViewById(R.id.main_status_switch_off).setOnClickListener(new SwitchOffClickListener(switchCompat));
		findViewById(R.id.main_status_switch_on).setOnClickListener(new SwitchOnClickListener(switchCompat));
		this.backToTripButton = new ButtonViewWidget<>(this, R.id.main_back_to_trip_button);
		final View cooldownView = findViewById(R.id.main_cooldown_container);
		this.cooldownContainer = new VisibilityViewWidget<>(cooldownView);
		this.cooldownTitle = new TextViewWidget<>(this, R.id.cooldown_title);
		this.cooldownTime = new TextViewWidget<>(this, R.id.cooldown_time);
		final View totalInfoView = findViewById(R.id.main_total_info_container);
		this.totalInfoContainer = new AnimatedViewWidget<View>(totalInfoView, isPortrait(), this.expandAnimationDuration) {
			@Override
			public float getHiddenY() {
				float bottom;
				float fraction;
				View target;
				// With the cooldown view's visibility at 0, 40% of the panel stays hidden behind
				// the status bar, otherwise 70%: with bottom 200 and height 100 that gives 160 or
				// 130.
				if (cooldownView.getVisibility() == 0) {
					bottom = statusContainer.getBottom();
					fraction = 0.4f;
					target = view;
				} else {
					bottom = statusContainer.getBottom();
					fraction = 0.7f;
					target = view;
				}
				return bottom - (fraction * target.getHeight());
			}

			@Override
			public float getShownY() {
				// The panel rests one margin below the status container, e.g. 200 + 16 = 216.
				return (float) (statusContainer.getBottom() + DriverMainActivity.this.marginView);
			}

			@Override
			public void hide() {
				// In landscape, hide and show do nothing, so the panel keeps its current state.
				if (DriverMainActivity.this.isPortrait()) {
					super.hide();
					DriverMainActivity.postIfPortrait(DriverMainActivity.this, view, new TotalInfoHideRunnable(this));
				}
			}

			@Override
			public void setVisible(boolean visible) {
				ViewUtils.setVisible(view, visible);
				// Only a change to hidden queues TotalInfoAlignRunnable, built with the status
				// container, to run after layout in portrait.
				if (!visible) {
					DriverMainActivity driverMainActivity = DriverMainActivity.this;
					View view2 = statusContainer;
					DriverMainActivity.postIfPortrait(driverMainActivity, view2, new TotalInfoAlignRunnable(this, view2));
				}
			}

			@Override
			public void show() {
				if (DriverMainActivity.this.isPortrait()) {
					super.show();
					DriverMainActivity.postIfPortrait(DriverMainActivity.this, view, new TotalInfoShowRunnable(this));
				}
			}
		};
		this.totalDuration = new TextViewWidget<>(this, R.id.main_total_duration);
		this.totalRides = new TextViewWidget<>(this, R.id.main_total_rides);
		this.totalDistance = new TextViewWidget<>(this, R.id.main_total_distance);
		this.totalEarned = new TextViewWidget<>(this, R.id.main_total_earned);
		final View scheduledContainerView = findViewById(R.id.main_scheduled_container);
		// Built with animation off and duration 0, and setListener is empty, so any listener the
		// presenter passes is dropped.
		this.scheduledContainer = new AnimatedViewWidget<View>(scheduledContainerView, false, 0L) {
			@Override
			public void setListener(AnimatedWidget.Listener listener) {
			}
		};
		this.scheduledNew = new TextViewWidget<>(this, R.id.main_scheduled_new);
		this.futureOrdersToggle = new ToggleViewWidget<View>(this, R.id.main_get_future_orders_when_offline) {

			@Override
			public void updateView() {
				// Checked shows the green circle background and unchecked the gray one; no image
				// is changed.
				this.view.setBackgroundResource(this.checked ? R.drawable.circle_green : R.drawable.circle_gray);
			}
		};
		final View channelsView = findViewById(R.id.main_channels_container);
		// The channel panel slides relative to the scheduled container's top edge, and show and
		// hide act only in portrait.
		this.channelsContainer = new AnimatedViewWidget<View>(channelsView, isPortrait(), this.expandAnimationDuration) {
			@Override
			public void hide() {
				if (DriverMainActivity.this.isPortrait()) {
					super.hide();
					DriverMainActivity.postIfPortrait(DriverMainActivity.this, view, new ChannelsHideRunnable(this));
				}
			}

			@Override
			public float getHiddenY() {
				// With the scheduled top at 1000 and a panel height of 200, hidden is 1000 - 40 =
				// 960 and shown is 1000 - 120 = 880, so 20% or 60% of the panel sits above that
				// edge.
				return scheduledContainerView.getTop() - (view.getHeight() * 0.2f);
			}

			@Override
			public float getShownY() {
				return scheduledContainerView.getTop() - (view.getHeight() * 0.6f);
			}

			@Override
			public void show() {
				if (DriverMainActivity.this.isPortrait()) {
					super.show();
					DriverMainActivity.postIfPortrait(DriverMainActivity.this, view, new ChannelsShowRunnable(this));
				}
			}
		};
		this.channelsCount = new TextViewWidget<>(this, R.id.main_channels_count);
		this.channelsList = new TextViewWidget<>(this, R.id.main_channels_list);
		// Constructed with animation off, but it still defines hidden and shown positions that
		// depend on orientation.
		this.workingRadiusButtonContainer = new AnimatedViewWidget<View>(this, R.id.main_working_radius_button_container, false, this.expandAnimationDuration) {

			@Override
			public void show() {
				super.show();
				// The show runnable receives the scheduled container, and it is queued only in
				// portrait after super.show has run.
				DriverMainActivity.postIfPortrait(DriverMainActivity.this, view, new RadiusButtonShowRunnable(this, scheduledContainerView));
			}

			@Override
			public float getHiddenY() {
				if (DriverMainActivity.this.isPortrait()) {
					// Portrait hides the button one margin below the scheduled top, e.g. 1000 + 16
					// = 1016; landscape hides it at the map's bottom edge.
					return scheduledContainerView.getTop() + ((float) DriverMainActivity.this.marginView);
				}
				return (float) DriverMainActivity.this.mapTouchLayout.getBottom();
			}

			@Override
			public float getShownY() {
				float bottom;
				float bottom2;
				if (DriverMainActivity.this.isPortrait()) {
					// Shown sits one margin above the reference edge: with a scheduled top of 1000
					// and a height of 80 that gives 1000 - 80 - 16 = 904.
					bottom = scheduledContainerView.getTop() - ((float) view.getHeight());
					bottom2 = (float) DriverMainActivity.this.marginView;
				} else {
					bottom = DriverMainActivity.this.mapTouchLayout.getBottom() - ((float) view.getHeight());
					bottom2 = (float) DriverMainActivity.this.marginView;
				}
				return bottom - bottom2;
			}
		};

		// The button's value text goes to this separate hint view, not to the button view.
		final TextView textView = (TextView) findViewById(R.id.main_working_radius_button_hint);
		this.workingRadiusButton = new ButtonViewWidget<View>(this, R.id.main_working_radius_button) {

			@Override
			public void setValue(Object obj) {
				// Both setValue overloads write the hint; this one requires a String and throws
				// ClassCastException on any other type.
				String str = (String) obj;
				textView.setText(str);
			}

			@Override
			public void setValue(String str) {
				textView.setText(str);
			}
		};
		this.mapButtonsContainer = new AnimatedViewWidget<View>(this, R.id.main_mapButtons_container, false, this.expandAnimationDuration) {
			@Override
			public float getHiddenY() {
				// Same scheme as the radius button in portrait: hidden 1016, and shown for a
				// height of 60 is 1000 - 60 - 16 = 924.
				return scheduledContainerView.getTop() + ((float) DriverMainActivity.this.marginView);
			}

			@Override
			public float getShownY() {
				return (scheduledContainerView.getTop() - view.getHeight()) - ((float) DriverMainActivity.this.marginView);
			}
		};
		// Set after construction, so these map buttons animate only when the screen was built in
		// portrait.
		this.mapButtonsContainer.animated = isPortrait();
		final View heatmapView = findViewById(R.id.main_show_heatmap_button);
		this.heatmapButton = new ToggleViewWidget<View>(this, R.id.main_show_heatmap_button) {

			@Override
			public void setOnCheckedChange(Consumer<Boolean> consumer) {
				this.onCheckedChange = consumer;
				// The consumer is stored for HeatmapClickListener, and taps are wrapped in
				// SafeClickListener rather than using a checked-change listener.
				heatmapView.setOnClickListener(new SafeClickListener(new HeatmapClickListener(this)));
			}

			@Override
			public void setVisible(boolean visible) {
				ViewUtils.setVisible(view, visible);
				heatmapView.setVisibility(visible ? View.VISIBLE : View.GONE);
			}

			@Override
			public void updateView() {
				((ImageView) this.view).setImageResource(this.checked ? R.drawable.ic_heatmap_on : R.drawable.ic_heatmap_off);
			}
		};
		final View driversView = findViewById(R.id.main_show_drivers_button);
		this.driversButton = new ToggleViewWidget<View>(this, R.id.main_show_drivers_button) {
			@Override
			public void setOnCheckedChange(Consumer<Boolean> consumer) {
				this.onCheckedChange = consumer;
				// Same pattern as the heatmap: store the consumer, then route clicks through
				// SafeClickListener into DriversClickListener.
				driversView.setOnClickListener(new SafeClickListener(new DriversClickListener(this)));
			}

			@Override
			public void setVisible(boolean visible) {
				ViewUtils.setVisible(this.view, visible);
				driversView.setVisibility(visible ? View.VISIBLE : View.GONE);
			}

			@Override
			public void updateView() {
				((ImageView) this.view).setImageResource(this.checked ? R.drawable.ic_cars_on : R.drawable.ic_cars_off);
			}
		};
		this.trafficButton = new ToggleViewWidget<View>(this, R.id.main_traffic_button) {
			@Override
			public void setOnCheckedChange(Consumer<Boolean> consumer) {
				this.onCheckedChange = consumer;
				// Finds the traffic view again by id to attach the click handler, which is wrapped
				// like the other map toggles.
				DriverMainActivity.this
						.findViewById(R.id.main_traffic_button)
						.setOnClickListener(new SafeClickListener(new TrafficClickListener(this)));
			}

			@Override
			public void updateView() {
				((ImageView) this.view).setImageResource(this.checked ? R.drawable.ic_traffic_on : R.drawable.ic_traffic_off);
			}
		};
		final View radiusControlsView = findViewById(R.id.main_working_radius_controls_container);
		this.workingRadiusControls = new AnimatedViewWidget<View>(radiusControlsView, isPortrait(), this.expandAnimationDuration) {
			@Override
			public void hide() {
				// super.hide always runs; in portrait the follow-up is queued only when the
				// channel panel's visibility is not 0, and in landscape RadiusControlsGoneRunnable
				// runs after one full animation duration.
				super.hide();
				if (DriverMainActivity.this.isPortrait()) {
					if (channelsView.getVisibility() != 0) {
						DriverMainActivity driverMainActivity = DriverMainActivity.this;
						View view2 = view;
						DriverMainActivity.postIfPortrait(driverMainActivity, view2, new RadiusControlsHideRunnable(this, scheduledContainerView));
					}
				} else {
					view.postDelayed(new RadiusControlsGoneRunnable(this), (long) DriverMainActivity.this.expandAnimationDuration);
				}
			}

			@Override
			public void setVisible(boolean visible) {
				if (DriverMainActivity.this.isPortrait()) {
					if (visible) {
						// In portrait, a show first snaps the controls to the hidden Y with zero
						// duration, so the slide-in starts from below the map.
						view.animate().y(getHiddenY()).setDuration(0).start();
					}
					ViewUtils.setVisible(view, visible);
				} else {
					View view2 = view;
					DriverMainActivity driverMainActivity = DriverMainActivity.this;
					// In landscape, the fade is delegated to ViewAnimations with started, tying
					// the animation to whether the activity is between onStart and onStop.
					ViewAnimations.animateVisibility(view2, visible, driverMainActivity.started, driverMainActivity.expandAnimationDuration);
				}
			}

			@Override
			public void show() {
				super.show();
				if (DriverMainActivity.this.isPortrait()) {
					DriverMainActivity.postIfPortrait(DriverMainActivity.this, view, new RadiusControlsShowRunnable(this));
				} else {
					// In landscape, show simply makes the view visible after the base show.
					view.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public float getHiddenY() {
				// Portrait hides the controls at the map's bottom edge; landscape uses the
				// controls' own bottom.
				return (DriverMainActivity.this.isPortrait() ? mapTouchLayout : view)
						.getBottom();
			}

			@Override
			public float getShownY() {
				// The shown position is wherever the layout placed the view, its current top.
				return (float) view.getTop();
			}
		};
		this.workingRadiusText = new TextViewWidget<>(this, R.id.main_working_radius_text_view);
		// API 21 and newer use StepButtonViewWidget; older versions use LegacyStepButtonWidget,
		// which takes the activity twice.
		this.radiusPlusButton = Build.VERSION.SDK_INT >= 21 ? new StepButtonViewWidget<>(this, R.id.main_working_radius_plus_button)
				: new LegacyStepButtonWidget(this, this, R.id.main_working_radius_plus_button);
		this.radiusMinusButton = Build.VERSION.SDK_INT >= 21 ? new StepButtonViewWidget<>(this, R.id.main_working_radius_minus_button)
				: new LegacyStepButtonWidget(this, this, R.id.main_working_radius_minus_button);
		final View sosRoundView = findViewById(R.id.sos_round_view);
		this.sosView = sosRoundView;
		// sosButton and sosView wrap the same view, so layout changes from the status switch move
		// the button the presenter sees.
		this.sosButton = new ButtonViewWidget<>(sosRoundView);
		if (!isPortrait()) {
			final View cardsContainer = findViewById(R.id.main_cards_container);
			// Landscape queues a single LandscapeLayoutRunnable with the cards container on
			// mapTouchLayout; in portrait nothing is posted here.
			this.mapTouchLayout.post(new LandscapeLayoutRunnable(this, cardsContainer));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Set after super.onStart, so landscape visibility changes animate only while the activity
		// is started.
		this.started = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cleared after super.onStop, so visibility changes made while stopped are passed started
		// as false.
		this.started = false;
	}
}
