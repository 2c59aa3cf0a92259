/*
 * Shows the driver the result of a payment. onCreate inflates the layout, sets up the toolbar
 * without a navigation icon and with a visible right button, and binds the status text, status
 * image, passenger name, avatar, rating bar and rate button. All of these are exposed through the
 * DriverPaymentStatusView accessors. The status image maps a StatusType to a drawable, and the
 * rate button hides without giving up its layout space. requestReview starts an in-app review
 * request and passes the caller's completion and error callbacks on to a ReviewListener.
 */
package com.lanviren.taxi.newdriver.view;

import a.d.a.f.a.g.d_2;
import a.d.a.f.a.g.i_2;
import a.d.a.f.a.i.r;
import app.taxi.core.client.view.ActionButton;
import app.taxi.core.client.view.AvatarBinding;
import app.taxi.core.client.view.ValueBinding;
import app.taxi.core.client.view.VisibleView;
import app.taxi.core.client.screen.ScreenLifecycle;
import app.taxi.core.client.settings.ClientSettings;
import app.taxi.android.ui.binder.ButtonBinder;
import app.taxi.android.ui.binder.RatingBinder;
import app.taxi.android.ui.binder.TextBinder;
import app.taxi.android.ui.ReviewListener;
import app.taxi.android.ui.ReviewState;
import app.taxi.driver.base.activity.PresenterActivity;
import app.taxi.driver.base.helper.ToolbarHelper;
import app.taxi.driver.flow.timeselect.TimeSelectPresenter;
import app.taxi.driver.flow.timeselect.TimeSelectRouter;
import app.taxi.driver.layout.ActivityLayoutHelper;
import app.taxi.driver.screen.contract.paymentstatus.DriverPaymentStatusView;
import app.taxi.driver.screen.widget.PassengerAvatarBinding;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.play.core.review.ReviewInfo;
import com.lanviren.taxi.driver.widget.UserAvatarView;

import express.libya.driver.R;

import j$.util.function.Consumer;

import java.util.Objects;

public class DriverPaymentStatusActivity
    extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, ScreenLifecycle.Stage>
    implements DriverPaymentStatusView {
    public ValueBinding<StatusType> statusImage;
    public VisibleView nameText;
    public AvatarBinding passengerAvatar;
    public ValueBinding<Float> ratingBar;
    public ActionButton rateButton;
    public ActionButton toolbarRightButton;
    public VisibleView toolbarTitle;
    public VisibleView statusText;

    @Override
    public Boolean requestReview(Runnable onCompleteListener, Runnable onErrorListener) {
        // A fresh ReviewState is created on each call and handed to the ReviewListener, so
        // separate calls do not share one.
        ReviewState state = new ReviewState();
        // Throws NullPointerException if the client settings instance is not set, before any other
        // step runs.
        Objects.requireNonNull(ClientSettings.instance);
        // Enables the Play Core dialog activity before the review manager is created.
        a.d.a.e.a_2.K(getPackageManager(),
            new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
            1);
        Context applicationContext = getApplicationContext();
        // The application context is used when available, and the activity itself is the fallback
        // when it is null.
        Context context = applicationContext == null ? this : applicationContext;
        d_2 manager = new d_2(new i_2(context));
        r<ReviewInfo> request = manager.b();
        // Neither callback is run here. Both are passed to ReviewListener together with the
        // manager, this activity and the state.
        request.b(new ReviewListener(manager,
            this,
            state,
            onErrorListener,
            onCompleteListener
        ));
        // Returns true on every path that does not throw; the result does not depend on how the
        // review request turns out.
        return true;
    }

    @Override
    public VisibleView statusText() {
        return statusText;
    }

    @Override
    public ValueBinding<Float> ratingBar() {
        return ratingBar;
    }

    @Override
    public ActionButton rateButton() {
        return rateButton;
    }

    @Override
    public ActionButton toolbarRightButton() {
        return toolbarRightButton;
    }

    @Override
    public VisibleView toolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public AvatarBinding passengerAvatar() {
        return passengerAvatar;
    }

    @Override
    public VisibleView nameText() {
        return nameText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutHelper.setContentLayout(this, R.layout.driver_payment_status);
        ToolbarHelper.setUp(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Clearing the navigation icon leaves the toolbar with no back or close control on this
        // screen.
        toolbar.setNavigationIcon(null);
        toolbarTitle = new TextBinder<>(toolbar.findViewById(R.id.toolbar_title));

        TextView rightButton = toolbar.findViewById(R.id.toolbar_button_right);
        // The right button is made visible here before it is wrapped in its binder.
        rightButton.setVisibility(View.VISIBLE);
        toolbarRightButton = new ButtonBinder<>(rightButton);

        statusText = new TextBinder<>(this, R.id.driver_payment_status_status);

        ImageView statusIcon = findViewById(R.id.driver_payment_status_image);
        statusImage = new ValueBinding<StatusType>() {
            @Override
            public void setValue(StatusType value) {
                // A null status clears the image with resource id 0, and FAILURE and DEFICIT share
                // the error icon. Any other value leaves the current image unchanged.
                if (value == null) {
                    statusIcon.setImageResource(0);
                } else {
                    switch (value) {
                        case SUCCESS:
                            statusIcon.setImageResource(R.drawable.ic_success);
                            break;
                        case FAILURE:
                        case DEFICIT:
                            statusIcon.setImageResource(R.drawable.ic_error_red);
                            break;
                    }
                }
            }

            @Override
            public void setListener(Consumer listener) {
            }

            @Override
            public void setEnabled(boolean enabled) {
            }

            @Override
            public void setVisible(boolean visible) {
                a.e.a.c_2.d0(statusIcon, visible);
            }
        };

        nameText = new TextBinder<>(this, R.id.driver_payment_status_name);

        UserAvatarView avatarView = findViewById(R.id.driver_payment_status_passenger_photo);
        passengerAvatar = new PassengerAvatarBinding(avatarView);

        ratingBar = new RatingBinder<>(this, R.id.driver_payment_status_rating_bar);
        rateButton = new ButtonBinder<Button>(this, R.id.driver_payment_status_button_rate) {
            @Override
            public void setVisible(boolean visible) {
                // INVISIBLE keeps the button's space in the layout, so hiding it does not shift
                // the views around it.
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        };
    }

    @Override
    public ValueBinding<StatusType> statusImage() {
        return statusImage;
    }
}
