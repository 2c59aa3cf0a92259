/*
 * Drives the driver's payment screen for a presenter. onCreate inflates the layout, sets up the
 * toolbar with a back arrow and wraps each view in a binder exposed through the DriverPaymentView
 * accessors, so the screen is changed only through those binders. Several binders are custom: the
 * payment-method icon picks and tints a drawable, the details button animates its arrow, and the
 * details container animates only when its visibility really changes. A shared WaitingAnimator
 * gets its started flag from the lifecycle callbacks and its visible flag from the waiting-status
 * binder, and its view is released in onDestroy.
 */
package com.lanviren.taxi.newdriver.view;

import app.taxi.core.client.view.ActionButton;
import app.taxi.core.client.view.Enableable;
import app.taxi.core.client.view.ExpandableView;
import app.taxi.core.client.view.ValueBinding;
import app.taxi.core.client.view.VisibleView;
import app.taxi.core.client.screen.ScreenLifecycle;
import app.taxi.android.ui.listener.SafeClickListener;
import app.taxi.android.ui.binder.ButtonBinder;
import app.taxi.android.ui.binder.ExpandBinder;
import app.taxi.android.ui.binder.ProgressBinder;
import app.taxi.android.ui.binder.TextBinder;
import app.taxi.driver.base.activity.PresenterActivity;
import app.taxi.driver.base.helper.ActivityHelper;
import app.taxi.driver.base.helper.ToolbarHelper;
import app.taxi.driver.flow.timeselect.TimeSelectPresenter;
import app.taxi.driver.flow.timeselect.TimeSelectRouter;
import app.taxi.driver.layout.ActivityLayoutHelper;
import app.taxi.driver.screen.contract.payment.DriverPaymentView;
import app.taxi.driver.screen.payment.DetailsAnimationTask;
import app.taxi.driver.screen.payment.DetailsToggleListener;
import app.taxi.driver.screen.widget.WaitingAnimator;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import express.libya.driver.R;

import j$.util.function.Consumer;

public class DriverPaymentActivity
    extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, ScreenLifecycle.Stage>
    implements DriverPaymentView {

    /**
     * Shared by onCreate, the statusWait binder and the start, stop and destroy callbacks; each
     * change to its started or visible flag is followed by a call to update().
     */
    public final WaitingAnimator waitingAnimator = new WaitingAnimator();
    public VisibleView toolbarTitle;
    public VisibleView infoText;
    public VisibleView durationText;
    public VisibleView distanceText;
    public VisibleView fixedCostText;
    public VisibleView flagDownFee;
    public VisibleView extraInfoText;
    public VisibleView totalText;
    public VisibleView discountText;
    public VisibleView tipsText;
    public VisibleView statusError;
    public VisibleView statusWait;
    public VisibleView serviceText;
    public ActionButton tripCost;
    public ActionButton extraCost;
    public ActionButton cashButton;
    public ActionButton terminalButton;
    public ActionButton confirmButton;
    public ActionButton cancelButton;
    public Enableable progressBar;
    public Enableable detailsContainer;
    public Enableable extraInfoContainer;
    public Enableable tipsContainer;
    public ExpandableView showDetailsButton;
    public ValueBinding<PaymentMethod> paymentMethodIcon;
    /**
     * Last visibility given to detailsContainer, starting false, so an early setVisible(false)
     * posts no animation. setVisible compares against it so a DetailsAnimationTask is posted only
     * on a real change.
     */
    public boolean detailsShown;
    public boolean started;

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutHelper.setContentLayout(this, R.layout.driver_payment);
        ToolbarHelper.setUp(this);

        d.b.c.a_2 actionBar = L4();
        if (actionBar != null) {
            actionBar.n(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(d.h.c.a_2.c(this, R.drawable.ic_header_back_arrow_white));

        // The title view is looked up inside the toolbar rather than from the whole activity
        // layout.
        toolbarTitle = new TextBinder<>(toolbar.findViewById(R.id.toolbar_title));
        infoText = new TextBinder<>(this, R.id.driver_payment_info_text);

        ImageView paymentIcon = findViewById(R.id.driver_payment_info_icon);
        paymentMethodIcon = new ValueBinding<PaymentMethod>() {
            @Override
            public void setValue(PaymentMethod value) {
                // A null method is ignored and leaves the previous icon in place. Any value other
                // than CARD or CASH returns before the image is touched, so neither the image nor
                // its tint changes.
                if (value != null) {
                    int drawable;
                    switch (value) {
                        case CARD:
                            drawable = R.drawable.ic_card;
                            break;
                        case CASH:
                            drawable = R.drawable.ic_money;
                            break;
                        default:
                            return;
                    }
                    // Tint the new icon with the primary color.
                    paymentIcon.setImageResource(drawable);

                    // mutate() gives this ImageView's drawable its own state, so the tint applied
                    // next does not carry over to other views loaded from the same resource.
                    Drawable newDrawable = d.h.b.f_2.e0(paymentIcon.getDrawable().mutate());
                    d.h.b.f_2.X(newDrawable, d.h.c.a_2.b(paymentIcon.getContext(), R.color.primary_color));
                }
            }

            // Listener and enabled calls do nothing here; this binding reacts only to value and
            // visibility changes.
            @Override
            public void setListener(Consumer listener) {
            }

            @Override
            public void setEnabled(boolean enabled) {
            }

            @Override
            public void setVisible(boolean visible) {
                a.e.a.c_2.d0(paymentIcon, visible);
            }
        };

        progressBar = new ProgressBinder<>(this, R.id.toolbarProgressBar);
        totalText = new TextBinder<>(this, R.id.driver_payment_total_text);
        tripCost = new ButtonBinder<>(this, R.id.driver_payment_trip_cost);
        discountText = new TextBinder<>(this, R.id.driver_payment_discount);

        ImageView arrowView = findViewById(R.id.driver_payment_show_details_arrow);
        // Read once and passed to both prepareExpandable and every DetailsAnimationTask, so the
        // details container uses the same duration each time it opens or closes.
        int durationMs = getResources().getInteger(R.integer.expand_animation_duration);
        showDetailsButton = new ExpandBinder<View>(
            this,
            R.id.driver_payment_show_details_button
        ) {
            @Override
            public void onExpandedChanged() {
                boolean expanded = !this.expanded;
                Animation animation = AnimationUtils.loadAnimation(
                    arrowView.getContext(),
                    expanded ? R.anim.flip_up_down_clockwise : R.anim.flip_down_up_counter_clockwise
                );
                arrowView.startAnimation(animation);
            }

            @Override
            public void setListener(Consumer<Boolean> listener) {
                // The listener is stored on the binder, but the click handler is attached to the
                // arrow image rather than to the bound button view. DetailsToggleListener receives
                // this binder, wrapped in a SafeClickListener.
                this.listener = listener;
                arrowView.setOnClickListener(new SafeClickListener(new DetailsToggleListener(
                    this)));
            }

            @Override
            public void setVisible(boolean visible) {
                // INVISIBLE rather than GONE keeps the button's space in the layout while it is
                // hidden.
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void setValue(Boolean expanded) {
                // A null value counts as collapsed, and onExpandedChanged runs only when the
                // stored state actually changes. For example, setValue(true) followed by
                // setValue(true) starts the arrow animation once, and setValue(null) after that
                // starts it again.
                boolean e = expanded != null ? expanded : false;
                if (this.expanded != e) {
                    this.expanded = e;
                    onExpandedChanged();
                }
            }
        };

        View detailsView = findViewById(R.id.driver_payment_details_container);

        ActivityHelper.prepareExpandable(detailsView, durationMs);

        detailsContainer = new ProgressBinder<View>(detailsView) {
            @Override
            public void setVisible(boolean visible) {
                // Visibility is not applied in this call. A DetailsAnimationTask carries the
                // target state and the shared duration, and view.post queues it on the view's
                // message queue to run afterwards.
                if (visible != detailsShown) {
                    detailsShown = visible;
                    DetailsAnimationTask detailsAnimationTask = new DetailsAnimationTask(this,
                        visible,
                        durationMs
                    );
                    view.post(detailsAnimationTask);
                }
            }
        };

        flagDownFee = new TextBinder<>(this, R.id.driver_payment_flag_down_fee);
        durationText = new TextBinder<>(this, R.id.driver_payment_duration);
        distanceText = new TextBinder<>(this, R.id.driver_payment_distance);
        serviceText = new TextBinder<>(this, R.id.driver_payment_service);
        extraInfoContainer = new ProgressBinder<>(this, R.id.driver_payment_extra_info_container);
        extraInfoText = new TextBinder<>(this, R.id.driver_payment_extra_info);

        tipsContainer = new ProgressBinder<>(this, R.id.driver_payment_tips_container);
        tipsText = new TextBinder<>(this, R.id.driver_payment_tips);
        extraCost = new ButtonBinder<>(this, R.id.driver_payment_extra);
        View fixedCostContainer = findViewById(R.id.driver_payment_fixed_cost_text_container);
        // Hiding the text also sets its surrounding container to GONE, so the whole row takes no
        // space; showing it makes the container visible again.
        fixedCostText = new TextBinder<TextView>(this, R.id.driver_payment_fixed_cost_text) {
            @Override
            public void setVisible(boolean visible) {
                a.e.a.c_2.d0(view, visible);
                fixedCostContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        };

        confirmButton = new ButtonBinder<>(this, R.id.driver_payment_confirm_button);

        cashButton = new ButtonBinder<>(this, R.id.driver_payment_paid_by_cash_button);
        terminalButton = new ButtonBinder<>(this, R.id.driver_payment_paid_by_terminal_button);
        // The cancel button is found by its own id from the activity layout, not through the
        // toolbar.
        cancelButton = new ButtonBinder<>(this, R.id.toolbar_cancel);
        statusError = new TextBinder<>(this, R.id.driver_payment_status_error);

        // The animator gets its two colors and its status view here, before onStart can first set
        // its started flag.
        WaitingAnimator waitingAnimator = this.waitingAnimator;
        waitingAnimator.firstColor = d.h.c.a_2.b(this, R.color.driver_payment_waiting_first_color);
        waitingAnimator.secondColor = d.h.c.a_2.b(this, R.color.driver_payment_waiting_second_color);
        waitingAnimator.view = findViewById(R.id.driver_payment_status_wait);

        // Besides showing or hiding the text, the binder mirrors the visible flag into the
        // animator and calls update(). The animator's visible flag follows the caller, while its
        // started flag follows the lifecycle.
        statusWait = new TextBinder<TextView>(this, R.id.driver_payment_status_wait) {
            @Override
            public void setVisible(boolean visible) {
                a.e.a.c_2.d0(view, visible);
                if (visible) {
                    waitingAnimator.visible = true;
                    waitingAnimator.update();
                } else {
                    WaitingAnimator waitingAnimator = DriverPaymentActivity.this.waitingAnimator;
                    waitingAnimator.visible = false;
                    waitingAnimator.update();
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator is stopped and updated while its view is still set. The view reference is
        // cleared only afterwards, so the animator keeps no reference to this activity's view.
        waitingAnimator.started = false;
        waitingAnimator.update();
        waitingAnimator.view = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity's started flag and the animator's are set together, and update() lets the
        // animator act on the change.
        started = true;
        WaitingAnimator waitingAnimator = this.waitingAnimator;
        waitingAnimator.started = true;
        waitingAnimator.update();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: both flags are cleared and update() is called so the animator sees that
        // the screen has stopped.
        started = false;
        WaitingAnimator waitingAnimator = this.waitingAnimator;
        waitingAnimator.started = false;
        waitingAnimator.update();
    }

    /**
     * These accessors for the view contract return the binders created in onCreate, so each
     * returns null if called before onCreate has run.
     */
    @Override
    public VisibleView statusError() {
        return statusError;
    }

    @Override
    public VisibleView serviceText() {
        return serviceText;
    }

    @Override
    public VisibleView distanceText() {
        return distanceText;
    }

    @Override
    public VisibleView flagDownFee() {
        return flagDownFee;
    }

    @Override
    public VisibleView durationText() {
        return durationText;
    }

    @Override
    public Enableable extraInfoContainer() {
        return extraInfoContainer;
    }

    @Override
    public VisibleView extraInfoText() {
        return extraInfoText;
    }

    @Override
    public ActionButton cashButton() {
        return cashButton;
    }

    @Override
    public ActionButton confirmButton() {
        return confirmButton;
    }

    @Override
    public ActionButton cancelButton() {
        return cancelButton;
    }

    @Override
    public ValueBinding<PaymentMethod> paymentMethodIcon() {
        return paymentMethodIcon;
    }

    @Override
    public VisibleView discountText() {
        return discountText;
    }

    @Override
    public VisibleView infoText() {
        return infoText;
    }

    @Override
    public Enableable progressBar() {
        return progressBar;
    }

    @Override
    public Enableable tipsContainer() {
        return tipsContainer;
    }

    @Override
    public ActionButton terminalButton() {
        return terminalButton;
    }

    @Override
    public VisibleView toolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public VisibleView totalText() {
        return totalText;
    }

    @Override
    public ExpandableView showDetailsButton() {
        return showDetailsButton;
    }

    @Override
    public ActionButton extraCost() {
        return extraCost;
    }

    @Override
    public Enableable detailsContainer() {
        return detailsContainer;
    }

    @Override
    public VisibleView statusWait() {
        return statusWait;
    }

    @Override
    public VisibleView fixedCostText() {
        return fixedCostText;
    }

    @Override
    public ActionButton tripCost() {
        return tripCost;
    }

    @Override
    public VisibleView tipsText() {
        return tipsText;
    }
}
