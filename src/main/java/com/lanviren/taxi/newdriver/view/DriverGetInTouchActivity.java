package com.lanviren.taxi.newdriver.view;

import app.taxi.core.logic.screen.contact.GetInTouchView;
import app.taxi.core.logic.actor.ChildScreenManager;
import app.taxi.core.logic.actor.ScreenActor;
import app.taxi.core.logic.model.ContactInfo;
import app.taxi.ui.common.listener.SafeClickListener;
import app.taxi.client.base.activity.PresenterActivity;
import app.taxi.client.base.helper.ActivityHelper;
import app.taxi.client.layout.ActivityLayoutHelper;
import app.taxi.client.driver.handler.BackPressedHandler;
import app.taxi.client.driver.handler.HomeClickHandler;
import app.taxi.client.driver.handler.ItemClickHandler;
import app.taxi.client.driver.handler.PoweredByClickHandler;
import app.taxi.client.driver.handler.SocialClickHandler;
import app.util.view.ViewExtensions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import express.libya.driver.R;

import java.util.List;

/**
 * Driver contact screen. It shows the message, contact items and social links pushed by the
 * component, and sends taps back through handlers. Every click listener is wrapped in
 * SafeClickListener.
 */
public final class DriverGetInTouchActivity extends PresenterActivity<ScreenActor<?>, ChildScreenManager, GetInTouchView.Component> implements GetInTouchView {

    public static final int NONE = 0;

    public View bottomExpanderView;

    public TextView messageTextView;

    public Toolbar toolbar;

    public ViewGroup itemsContainer;

    public ViewGroup socialContainer;

    public View poweredByContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityLayoutHelper.setContentLayout(this, R.layout.driver_get_in_touch);
        ActivityHelper.initActivity(this);

        toolbar = findViewById(R.id.toolbar);
        messageTextView = findViewById(R.id.get_in_touch_message);
        itemsContainer = findViewById(R.id.get_in_touch_items_container);
        bottomExpanderView = findViewById(R.id.get_in_touch_bottom_expander);
        socialContainer = findViewById(R.id.get_in_touch_social_container);
        poweredByContainer = findViewById(R.id.get_in_touch_powered_by_container);

        // The powered-by listener is set once here, so setPoweredByVisible only has to toggle
        // visibility.
        poweredByContainer.setOnClickListener(new SafeClickListener(new PoweredByClickHandler(this)));
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the screen by itself. Without a component,
        // back does nothing.
        getComponent().ifPresent(BackPressedHandler.INSTANCE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is consumed here so the toolbar back or close icon goes through the same
        // handler path. Other items fall through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            getComponent().ifPresent(HomeClickHandler.INSTANCE);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setNavigationIcon(boolean isVisible, boolean isClose) {
        ActivityLayoutHelper.setNavigationVisible(this, isVisible);
        ActivityLayoutHelper.setNavigationIconRes(this,
                isClose ? R.drawable.ic_header_close_white : R.drawable.ic_header_back_arrow_white);
    }

    @Override
    public void setMessage(String message) {
        messageTextView.setText(message);

        // Only null counts as no message. An empty string still shows the message view and hides
        // the toolbar.
        boolean emptyMessage = (message == null);
        ViewExtensions.setVisible(messageTextView, !emptyMessage);

        // The expander and toolbar are shown exactly when the message is hidden.
        ViewExtensions.setVisible(bottomExpanderView, emptyMessage);
        ViewExtensions.setVisible(toolbar, emptyMessage);
    }

    @Override
    public void setItems(List<String> items) {
        // Clearing first makes each call replace the list rather than append to it. An empty list
        // leaves the container empty, and a null list throws.
        itemsContainer.removeAllViews();

        for (int i = 0, n = items.size(); i < n; i++) {
            String item = items.get(i);

            LayoutInflater layoutInflater = getLayoutInflater();
            // With attachToRoot false the item view itself is returned and gets the container's
            // layout params. It is added once, below.
            View itemView = layoutInflater.inflate(R.layout.driver_get_in_touch_item, itemsContainer, false);

            ((TextView) itemView.findViewById(R.id.get_in_touch_item_text)).setText(item);

            // The handler gets the list index, so the click maps to the position in the list last
            // passed here.
            itemView.setOnClickListener(new SafeClickListener(new ItemClickHandler(this,i)));
            itemsContainer.addView(itemView);
        }
    }

    @Override
    public void showSocialLinks(List<ContactInfo.SocialNetwork> networks) {
        // A null list just clears the social links.
        socialContainer.removeAllViews();

        if (networks != null) {
            for (ContactInfo.SocialNetwork network : networks) {

                int iconResId;
                int idResId;

                // ordinals of the social network enum: 0 facebook, 1 twitter, 2 instagram, 3 vk
                switch (network.ordinal()) {
                    case 1:
                        iconResId = R.drawable.ic_social_twitter_a;
                        idResId = R.id.get_in_touch_social_twitter;
                        break;
                    case 0:
                        iconResId = R.drawable.ic_social_facebook_a;
                        idResId = R.id.get_in_touch_social_facebook;
                        break;
                    case 2:
                        iconResId = R.drawable.ic_social_instagram_a;
                        idResId = R.id.get_in_touch_social_instagram;
                        break;
                    case 3:
                        iconResId = R.drawable.ic_social_vk_a;
                        idResId = R.id.get_in_touch_social_vk;
                        break;
                    default:
                        iconResId = -1;
                        idResId = -1;
                        break;
                }

                // Ordinals outside 0 to 3 leave the sentinel -1, and that network gets no view.
                if (iconResId >= 0) {
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View socialView = layoutInflater.inflate(R.layout.driver_get_in_touch_social, socialContainer, false);

                    ImageView imageView = socialView.findViewById(R.id.get_in_touch_social_image_view);
                    imageView.setImageResource(iconResId);

                    if (idResId >= 0) {
                        // Each icon gets a fixed id per network, so only one view per network
                        // should be present.
                        imageView.setId(idResId);
                    }

                    socialView.setOnClickListener(new SafeClickListener(new SocialClickHandler(this, network)));
                    socialContainer.addView(socialView);
                }
            }
        }
    }

    @Override
    public void setPoweredByVisible(boolean visible) {
        ViewExtensions.setVisible(poweredByContainer, visible);
    }

    @Override
    public void openUrl(String url) {
        ActivityHelper.openUrl(this, url);
    }

    @Override
    public void openAddress(String address) {
        ActivityHelper.openAddress(this, address);
    }

    @Override
    public void dialPhone(String phone) {
        ActivityHelper.dialPhone(this, phone);
    }

    @Override
    public void sendEmail(String email, String topic, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps. The recipient
        // goes in EXTRA_EMAIL, which takes an array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, topic);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // If no app can handle the intent, the given notification text is shown instead of
        // crashing.
        ActivityHelper.startActivitySafely(this, intent, R.string.General_Notification_NoAppToSendEmail);
    }
}
