/*
 * Shows the screen that follows a completed registration: a message, three buttons and a toolbar
 * home control, plus a progress dialog prepared for the presenter. The toolbar home widget is the
 * one piece with behaviour of its own. It toggles both the action bar state and the navigation
 * icon, and it receives the home menu item through onOptionsItemSelected.
 */
package com.lanviren.taxi.newdriver.view;

import app.core.android.view.widget.ButtonWidget;
import app.core.android.view.widget.TextViewWidget;
import app.core.android.view.widget.ToolbarWidget;
import app.core.common.ui.screen.ScreenLifecycle;
import app.core.common.ui.widget.TextWidget;
import app.core.common.ui.widget.Widget;
import app.core.driver.base.activity.PresenterActivity;
import app.core.driver.base.activity.ProgressDialog;
import app.core.driver.base.util.ActivityHelper;
import app.core.driver.layout.ActivityLayoutHelper;
import app.core.driver.presentation.screen.TimeSelectPresenter;
import app.core.driver.presentation.screen.TimeSelectRouter;
import app.core.driver.ui.view.registration.RegistrationCompletedView;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import express.libya.driver.R;

public class DriverRegistrationCompletedActivity extends PresenterActivity<TimeSelectPresenter,
        TimeSelectRouter, ScreenLifecycle.Callback> implements RegistrationCompletedView {

    public ProgressDialog progressDialog;
    public ToolbarWidget toolbarHomeWidget;
    public TextWidget messageWidget;
    public Widget okButtonWidget;
    public Widget exitButtonWidget;
    public Widget switchAccountButtonWidget;

    @Override
    public Widget toolbarHome() {
        return toolbarHomeWidget;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // There is no isFinishing check here, so layout and widget setup runs even for an activity
        // that is finishing.
        ActivityLayoutHelper.setLayout(this, R.layout.registration_completed);
        ActivityHelper.inject(this);

        // back button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.n(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        final Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_header_close_white);
        toolbar.setNavigationIcon(drawable);

        // Configured here with the General_Progress text and setCancelable(false); nothing in this
        // class shows or hides it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.General_Progress));
        progressDialog.setCancelable(false);

        // Captures actionBar, toolbar and drawable from onCreate. Hiding passes false to n and
        // clears the navigation icon; showing passes true and restores the close icon.
        toolbarHomeWidget = new ToolbarWidget() {
            @Override
            public void setVisible(boolean visible) {
                if (actionBar != null) {
                    actionBar.n(visible);
                }
                toolbar.setNavigationIcon(visible ? drawable : null);
            }
        };
        messageWidget = new TextViewWidget<>(this, R.id.register_completed_message);
        okButtonWidget = new ButtonWidget<>(this, R.id.register_completed_ok_button);
        exitButtonWidget = new ButtonWidget<>(this, R.id.register_completed_exit_button);
        switchAccountButtonWidget = new ButtonWidget<>(this, R.id.register_completed_switch_account_button);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the toolbar navigation button reports, so the tap goes to
        // toolbarHomeWidget.onNavigate and true marks it handled; other items fall through to
        // super.
        if (item.getItemId() == android.R.id.home) {
            toolbarHomeWidget.onNavigate();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
