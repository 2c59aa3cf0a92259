package com.lanviren.taxi.newdriver.view;

import app.taxi.core.client.view.ActionButton;
import app.taxi.core.client.view.Enableable;
import app.taxi.core.client.screen.ChildScreenManager;
import app.taxi.core.client.screen.ScreenActor;
import app.taxi.core.client.screen.ScreenLifecycle;
import app.taxi.android.ui.binder.ButtonBinder;
import app.taxi.android.ui.binder.ProgressBinder;
import app.taxi.driver.base.activity.PresenterActivity;
import app.taxi.driver.base.helper.ToolbarHelper;
import app.taxi.driver.layout.ActivityLayoutHelper;
import app.taxi.driver.screen.contract.profile.DriverProfileView;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import express.libya.driver.R;

/**
 * Profile menu screen with four entry buttons. It is generic so that callers choose the actor and
 * child-manager types.
 */
public class DriverProfileActivity<TActor extends ScreenActor,
    TChildManager extends ChildScreenManager>
    extends PresenterActivity<TActor, TChildManager, ScreenLifecycle.Stage>
    implements DriverProfileView {
    public ActionButton toolbarRightButton;
    public Enableable progressBar;
    public ActionButton carButton;
    public ActionButton profileInfoButton;
    public ActionButton documentsButton;
    public ActionButton workProfileButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutHelper.setContentLayout(this, R.layout.user_profile);
        ToolbarHelper.setUp(this);

        // The returned bar may be null, so n(true) is only called when one exists.
        d.b.c.a_2 actionBar = L4();
        if (actionBar != null) {
            actionBar.n(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(d.h.c.a_2.c(this, R.drawable.ic_header_close_white));

        this.progressBar = new ProgressBinder<>(this, R.id.toolbarProgressBar);

        this.toolbarRightButton = new ButtonBinder<>(this, R.id.toolbar_button_right);


        // The labels are looked up separately because each button writes its text into the inner
        // TextView, not the button root. Values must be String or null, or the cast throws
        // ClassCastException.
        TextView profileInfoText= (TextView) findViewById(R.id.profile_info_button_text);
        TextView carText = (TextView) findViewById(R.id.profile_car_button_text);
        TextView workText = (TextView) findViewById(R.id.work_profile_button_text);
        TextView documentsText = (TextView) findViewById(R.id.profile_documents_button_text);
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
}
