/*
 * Supplies the onCreateLayout step of its base activity: the card_3d_secure layout, the shared
 * toolbar, and a close icon as the navigation button.
 */
package com.lanviren.taxi.driver.view;

import app.taxi.client.common.util.ActivityHelper;
import app.taxi.client.common.view.card.secure.Base3DSecureActivity;
import app.taxi.client.layout.ActivityLayoutHelper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import express.libya.driver.R;

public class DriverCard3DSecureActivity extends Base3DSecureActivity {

    @Override
    public void onCreateLayout() {
        // The layout is set first so that the toolbar setup and the toolbar lookup below can find
        // their views.
        ActivityLayoutHelper.setContentLayout(this, R.layout.card_3d_secure);
        ActivityHelper.setupToolbar(this);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.n(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // A close icon replaces the default navigation icon.
        toolbar.setNavigationIcon(R.drawable.ic_header_close_a);
    }
}
