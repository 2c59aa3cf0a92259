/*
 * Builds the driver profile menu screen. onCreate inflates the layout and installs the toolbar as
 * the action bar with a close icon as its navigation icon. It then creates binders for the toolbar
 * progress bar, the toolbar right button and four menu buttons, all held in public fields for
 * other code to drive. Each menu button binder shows its value in a separate text view rather than
 * on the button itself. Tapping the navigation icon arrives as the home item and is routed to
 * runPendingAction.
 */
package com.lanviren.taxi.android.presentation.view;

import app.binders.ButtonBinder;
import app.presentation.view.BaseToolbarActivity;
import app.presentation.view.ProgressBarBinder;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2;

import express.libya.driver.R;

/**
 * Profile menu screen with four entry buttons: profile info, car, work profile and documents.
 */
public class DriverProfileActivity extends BaseToolbarActivity {
    public ButtonBinder toolbarRightButton;
    public ProgressBarBinder progressBar;
    public ButtonBinder carButton;
    public ButtonBinder profileInfoButton;
    public ButtonBinder documentsButton;
    public ButtonBinder workProfileButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oc_2.c(this, R.layout.user_profile);
        setSupportActionBar(findViewById(R.id.toolbar));

        // The returned bar may be null, so the up button is only enabled when one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The toolbar is looked up again after being set as the action bar, and the navigation
        // icon that the up setting above shows is replaced with the close drawable.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_header_close_white));

        this.progressBar = new ProgressBarBinder(this, R.id.toolbarProgressBar);

        this.toolbarRightButton = new ButtonBinder(this, R.id.toolbar_button_right);


        TextView profileInfoText= (TextView) findViewById(R.id.profile_info_button_text);
        TextView carText = (TextView) findViewById(R.id.profile_car_button_text);
        TextView workText = (TextView) findViewById(R.id.work_profile_button_text);
        TextView documentsText = (TextView) findViewById(R.id.profile_documents_button_text);
        // The label is a TextView separate from the button view, so setValue is overridden to
        // write there. The value must be a String or the cast throws ClassCastException, and the
        // other three binders follow the same pattern.
        profileInfoButton = new ButtonBinder(this, R.id.profile_info_button) {
            @Override
            public void setValue(Object value) {
                String text=(String)value;
                profileInfoText.setText(text);
            }
        };

        carButton = new ButtonBinder(this, R.id.profile_car_button) {
            @Override
            public void setValue(Object value) {
                String text=(String)value;
                carText.setText(text);
                }
        };

        workProfileButton = new ButtonBinder(this, R.id.work_profile_button) {
            @Override
            public void setValue(Object value) {
                String text=(String)value;
                workText.setText(text);
            }
        };

        documentsButton = new ButtonBinder(this, R.id.profile_documents_button) {
            @Override
            public void setValue(Object value) {
                String text=(String)value;
                documentsText.setText(text);
            }
        };

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon goes through the same exit action as the back key.
        if (item.getItemId() == android.R.id.home) {
            runPendingAction();
            // Returning true marks the item as handled, so the superclass is not consulted for the
            // home item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
