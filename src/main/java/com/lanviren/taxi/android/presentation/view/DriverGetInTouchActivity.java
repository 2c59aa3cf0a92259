/*
 * Builds a driver contact screen from outside calls. onCreate inflates the layout and caches the
 * toolbar, message, containers and footer views in public fields, and every setter then writes
 * into those cached views, so onCreate must run before any of them. setItems and showSocialLinks
 * clear their container before inflating one row per entry, so a repeat call replaces the rows
 * rather than appending to them. The open, dial and send methods each build a URI or intent and
 * hand it to oc_2 together with this activity.
 */
package com.lanviren.taxi.android.presentation.view;

import app.presentation.view.BaseToolbarActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2;

import express.libya.driver.R;

import java.util.List;

/**
 * Driver contact screen. It shows the message, contact items and social links it is given, and
 * opens a link, an address, the dialler or an e-mail app.
 */
public final class DriverGetInTouchActivity extends BaseToolbarActivity {

    public static final int NONE = 0;

    /**
     * Filler view that setMessage shows only while there is no message, always opposite to the
     * message text.
     */
    public View bottomExpanderView;

    public TextView messageTextView;

    public Toolbar toolbar;

    public ViewGroup itemsContainer;

    public ViewGroup socialContainer;

    public View poweredByContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        oc_2.c(this, R.layout.driver_get_in_touch);
        // The toolbar is looked up twice: once to install it as the support action bar, then again
        // to keep a reference for setNavigationIcon and setMessage.
        setSupportActionBar(findViewById(R.id.toolbar));

        toolbar = findViewById(R.id.toolbar);
        messageTextView = findViewById(R.id.get_in_touch_message);
        itemsContainer = findViewById(R.id.get_in_touch_items_container);
        bottomExpanderView = findViewById(R.id.get_in_touch_bottom_expander);
        socialContainer = findViewById(R.id.get_in_touch_social_container);
        poweredByContainer = findViewById(R.id.get_in_touch_powered_by_container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is consumed here so the toolbar back or close icon goes through the same
        // exit action as the back key. Other items fall through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            runPendingAction();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * isVisible toggles the home button through the action bar, when one is installed, and isClose
     * picks the close icon over the back arrow. The icon is set on the toolbar even when the
     * button is hidden.
     */
    public void setNavigationIcon(boolean isVisible, boolean isClose) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isVisible);
        }
        toolbar.setNavigationIcon(isClose ? R.drawable.ic_header_close_white : R.drawable.ic_header_back_arrow_white);
    }

    public void setMessage(String message) {
        messageTextView.setText(message);

        // Only null counts as empty, so an empty string still shows the message view. For example,
        // setMessage(null) hides the text and shows the expander and toolbar, while
        // setMessage("Hi") shows the text and hides both.
        boolean emptyMessage = (message == null);
        messageTextView.setVisibility(!emptyMessage ? View.VISIBLE : View.GONE);

        bottomExpanderView.setVisibility(emptyMessage ? View.VISIBLE : View.GONE);
        toolbar.setVisibility(emptyMessage ? View.VISIBLE : View.GONE);
    }

    public void setItems(List<String> items) {
        // Clearing first makes each call replace the previous rows. items must not be null,
        // because size() is called on it without a check.
        itemsContainer.removeAllViews();

        for (int i = 0, n = items.size(); i < n; i++) {
            String item = items.get(i);

            LayoutInflater layoutInflater = getLayoutInflater();
            // With attachToRoot false the row takes its layout params from the container but is
            // attached only once, by the addView call below.
            View itemView = layoutInflater.inflate(R.layout.driver_get_in_touch_item, itemsContainer, false);

            ((TextView) itemView.findViewById(R.id.get_in_touch_item_text)).setText(item);

            itemsContainer.addView(itemView);
        }
    }

    public void showSocialLinks(List<? extends Enum<?>> networks) {
        // A null list leaves the container cleared and empty.
        socialContainer.removeAllViews();

        if (networks != null) {
            for (Enum<?> network : networks) {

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
                    // Any other ordinal maps to -1, and the iconResId check below skips it, so an
                    // unknown network adds no icon.
                    default:
                        iconResId = -1;
                        idResId = -1;
                        break;
                }

                if (iconResId >= 0) {
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View socialView = layoutInflater.inflate(R.layout.driver_get_in_touch_social, socialContainer, false);

                    ImageView imageView = socialView.findViewById(R.id.get_in_touch_social_image_view);
                    imageView.setImageResource(iconResId);

                    if (idResId >= 0) {
                        // Every icon comes from the same row layout, so giving each one a
                        // network-specific id is what lets it be told apart by id afterwards.
                        imageView.setId(idResId);
                    }

                    socialContainer.addView(socialView);
                }
            }
        }
    }

    public void setPoweredByVisible(boolean visible) {
        poweredByContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void openUrl(String url) {
        oc_2.f(this, url);
    }

    public void openAddress(String address) {
        // The address is URI-encoded into a geo query with 0,0 coordinates, so the search text
        // picks the location. For example, "Main St 5" becomes geo:0,0?q=Main%20St%205.
        oc_2.f(this, "geo:0,0?q=" + Uri.encode(address));
    }

    public void dialPhone(String phone) {
        // ACTION_DIAL opens the dialler with the number filled in rather than placing the call.
        // The number goes into the tel: URI without encoding.
        oc_2.e(this, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), R.string.General_Notification_CannotOpenUrl);
    }

    public void sendEmail(String email, String topic, String message) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle mail, while
        // the recipient, subject and body travel as extras. The recipient extra must be a String
        // array.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, topic);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        oc_2.e(this, intent, R.string.General_Notification_NoAppToSendEmail);
    }
}
