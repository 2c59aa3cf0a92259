/*
 * Builds the car form screen and hands its widgets out through the DriverCarView getters. onCreate
 * inflates the layout and wraps each view in a field object. Text wrappers carry values, and
 * InputLayoutField wrappers show error messages on the surrounding TextInputLayout. The photo,
 * options spinner, toolbar button, toolbar progress bar and back arrow each get their own wrapper.
 * Each text field's visibility and enabled state are pushed to its surrounding layout, so a hidden
 * or disabled entry takes its hint and error area with it. Both the toolbar home item and the
 * system back key go to the back arrow's click.
 */
package com.lanviren.taxi.driver.view;

import app.common.views.ViewUtils;
import app.taxi.android.widget.wrappers.BackArrowField;
import app.taxi.android.widget.wrappers.EditTextField;
import app.taxi.android.widget.wrappers.PhotoField;
import app.taxi.android.widget.wrappers.RightButtonField;
import app.taxi.android.widget.wrappers.TextInputWrapper;
import app.taxi.android.widget.wrappers.ViewField;
import app.taxi.client.common.util.ActivityHelper;
import app.taxi.client.driver.activity.BaseUserInfoActivity;
import app.taxi.client.driver.activity.OptionsSelectedListener;
import app.taxi.client.driver.contract.DriverCarView;
import app.taxi.client.driver.options.OptionsLabels;
import app.taxi.client.driver.routing.TimeSelectRouter;
import app.taxi.client.layout.ActivityLayoutHelper;
import app.taxi.client.model.CarOption;
import app.taxi.logic.ui.fields.ButtonField;
import app.taxi.logic.ui.fields.Enableable;
import app.taxi.logic.ui.fields.ErrorField;
import app.taxi.logic.ui.fields.FormField;
import app.taxi.logic.ui.fields.ListField;
import app.taxi.logic.ui.fields.PhotoInput;
import app.taxi.logic.ui.fields.TextField;
import app.taxi.logic.ui.model.ScreenActor;
import app.taxi.logic.ui.model.image.AvatarImage;
import app.taxi.logic.ui.model.image.Result;
import app.taxi.logic.ui.screens.CarModule;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.lanviren.taxi.driver.widget.MultiSpinner;

import express.libya.driver.R;

import j$.util.function.Consumer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class DriverCarActivity extends BaseUserInfoActivity<ScreenActor, TimeSelectRouter, CarModule.State> implements DriverCarView {

    public CarPhotoView carPhotoView;
    public View photoAlphaWrapper;
    public RightButtonField rightButtonField;
    public ViewField toolbarProgressField;
    public BackArrowField backArrowField;
    public PhotoField photoField;
    public TextInputWrapper modelField;
    public InputLayoutField modelLayout;
    public TextInputWrapper colorField;
    public InputLayoutField colorLayout;
    public EditTextField yearField;
    public InputLayoutField yearLayout;
    public TextInputWrapper plateField;
    public InputLayoutField plateLayout;
    public TextInputWrapper labelField;
    public EditTextField passengerField;
    public InputLayoutField passengerLayout;
    public OptionsSpinnerField optionsField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens, even if a text field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The content layout has to be in place before any findViewById below, or those lookups
        // return null.
        ActivityLayoutHelper.setContentLayout(this, R.layout.car);
        ActivityHelper.setupToolbar(this);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.n(true);
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        ActivityLayoutHelper.setNavigationIcon(this, R.drawable.ic_header_back_arrow_a);
        toolbarProgressField = new ViewField<>(this, R.id.toolbarProgressBar);
        // The back arrow has no view of its own; hiding it clears the toolbar's navigation icon,
        // and showing it puts the same drawable back through the layout helper, as set just above.
        backArrowField = new BackArrowField() {
            @Override
            public void setVisible(final boolean visible) {
                if (visible) {
                    ActivityLayoutHelper.setNavigationIcon(DriverCarActivity.this, R.drawable.ic_header_back_arrow_a);
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }

            @Override
            public void setEnabled(final boolean enabled) {
                actionBar.r(enabled);
            }
        };

        final TextView toolbarButtonRight = toolbar.findViewById(R.id.toolbar_button_right);
        // The colour is set on the raw TextView before RightButtonField wraps the same id, so the
        // wrapper starts from the driver toolbar colour.
        toolbarButtonRight.setTextColor(ContextCompat.getColor(this, R.color.driver_toolbar_text));
        rightButtonField = new RightButtonField<>(this, R.id.toolbar_button_right);

        carPhotoView = findViewById(R.id.editcar_edit_car_photo);
        carPhotoView.setDefaultImageResId(R.drawable.default_car_a);
        photoAlphaWrapper = findViewById(R.id.editcar_photo_alpha_wrapper);
        // Wraps the same view id as carPhotoView; values given to this field go straight to
        // carPhotoView.setImage.
        photoField = new PhotoField(this, R.id.editcar_edit_car_photo) {

            @Override
            public void showError(final Result<?> result) {
            }

            @Override
            public void setEnabled(final boolean enabled) {
                // The photo view and its alpha wrapper follow the same flag, so their enabled
                // states never differ.
                view.setEnabled(enabled);
                photoAlphaWrapper.setEnabled(enabled);
            }

            @Override
            public void setValue(final AvatarImage value) {
                carPhotoView.setImage(value);
            }
        };

        final View modelLayoutView = findViewById(R.id.editcar_input_layout_model);
        // The anonymous class reads modelLayout when setVisible runs, not when it is created, so
        // setVisible must not run before modelLayout is assigned a few lines below; the colour,
        // year, plate and passenger fields follow the same order.
        modelField = new TextInputWrapper(this, R.id.editcar_edit_model) {
            @Override
            public void setVisible(final boolean visible) {
                // Hides the whole TextInputLayout, not just the text box, so the hint and any
                // error text disappear with it.
                ViewUtils.setVisible(modelLayout.view, visible);
            }

            @Override
            public void setEnabled(final boolean enabled) {
                // super handles the edit text, and the layout view captured above gets the same
                // flag so the layout and its child stay in step.
                super.setEnabled(enabled);
                modelLayoutView.setEnabled(enabled);
            }
        };
        modelLayout = new InputLayoutField<>(this, R.id.editcar_input_layout_model);

        final View colorLayoutView = findViewById(R.id.editcar_input_layout_color);
        colorField = new TextInputWrapper(this, R.id.editcar_edit_color) {
            @Override
            public void setVisible(final boolean visible) {
                ViewUtils.setVisible(colorLayout.view, visible);
            }

            @Override
            public void setEnabled(final boolean enabled) {
                super.setEnabled(enabled);
                colorLayoutView.setEnabled(enabled);
            }
        };
        colorLayout = new InputLayoutField<>(this, R.id.editcar_input_layout_color);

        final View yearLayoutView = findViewById(R.id.editcar_input_layout_year);
        yearField = new EditTextField(this, R.id.editcar_edit_car_year) {
            // Unlike the TextInputWrapper fields, this sets the EditText's state directly instead
            // of calling super, then mirrors it onto the year layout.
            @Override
            public void setEnabled(boolean enabled) {
                ((EditText) view).setEnabled(enabled);
                yearLayoutView.setEnabled(enabled);
            }

            @Override
            public void setVisible(final boolean visible) {
                ViewUtils.setVisible(yearLayout.view, visible);
            }
        };
        yearLayout = new InputLayoutField<>(this, R.id.editcar_input_layout_year);

        final View plateLayoutView = findViewById(R.id.editcar_input_layout_number_plate);
        plateField = new TextInputWrapper(this, R.id.editcar_edit_number_plate) {
            @Override
            public void setVisible(final boolean visible) {
                ViewUtils.setVisible(plateLayout.view, visible);
            }

            @Override
            public void setEnabled(final boolean enabled) {
                super.setEnabled(enabled);
                plateLayoutView.setEnabled(enabled);
            }
        };
        plateLayout = new InputLayoutField<>(this, R.id.editcar_input_layout_number_plate);

        // The label field has no layout wrapper and no visibility or enabled overrides, so it
        // carries only a value and has no ErrorField getter.
        labelField = new TextInputWrapper(this, R.id.editcar_edit_car_label);

        final View passengerLayoutView = findViewById(R.id.editcar_input_layout_passenger_number);
        passengerField = new EditTextField(this, R.id.editcar_edit_passenger_number) {
            @Override
            public void setEnabled(boolean enabled) {
                ((EditText) view).setEnabled(enabled);
                passengerLayoutView.setEnabled(enabled);
            }

            @Override
            public void setVisible(final boolean visible) {
                ViewUtils.setVisible(passengerLayout.view, visible);
            }
        };
        passengerLayout = new InputLayoutField<>(this, R.id.editcar_input_layout_passenger_number);

        // The spinner gets two hooks: OptionsSpinnerField receives values and a value listener,
        // and an OptionsSelectedListener bound to this activity is set as the spinner's selection
        // listener.
        optionsField = new OptionsSpinnerField<>(this, R.id.editcar_spinner_options);
        ((MultiSpinner) findViewById(R.id.editcar_spinner_options)).setSelectedListener(new OptionsSelectedListener(this));
    }

    @Override
    public void onDestroy() {
        // The photo view is released before the superclass tears the activity down.
        carPhotoView.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's home item triggers the same back arrow click as the system back key, and
        // returning true marks the item as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                backArrowField.performClick();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish here; what happens on back depends
        // on the back arrow's click handling.
        backArrowField.performClick();
    }

    @Override
    public ButtonField getBackArrow() {
        return backArrowField;
    }

    @Override
    public PhotoInput getPhotoInput() {
        return photoField;
    }

    @Override
    public Enableable getToolbarProgress() {
        return toolbarProgressField;
    }

    /**
     * The getters come in pairs per form entry: the field getter returns the wrapper that carries
     * the value, and the input getter returns the InputLayoutField that shows its error.
     */
    @Override
    public FormField getModelField() {
        return modelField;
    }

    @Override
    public ErrorField getModelInput() {
        return modelLayout;
    }

    @Override
    public FormField getColorField() {
        return colorField;
    }

    @Override
    public ErrorField getColorInput() {
        return colorLayout;
    }

    @Override
    public ListField getOptionsInput() {
        return optionsField;
    }

    @Override
    public TextField getYearField() {
        return yearField;
    }

    @Override
    public ErrorField getYearInput() {
        return yearLayout;
    }

    @Override
    public FormField getPlateField() {
        return plateField;
    }

    @Override
    public ErrorField getPlateInput() {
        return plateLayout;
    }

    @Override
    public ButtonField getRightButton() {
        return rightButtonField;
    }

    @Override
    public FormField getLabelField() {
        return labelField;
    }

    @Override
    public TextField getPassengerField() {
        return passengerField;
    }

    @Override
    public ErrorField getPassengerInput() {
        return passengerLayout;
    }

    @Override
    public void showMissedPhotoError() {
        // Shown as a short toast rather than through photoField.
        Toast.makeText(this, R.string.General_Toast_MissedPhoto, Toast.LENGTH_SHORT).show();
    }

    /**
     * Treats a TextInputLayout purely as an error display: the value it receives is the error
     * message.
     */
    public class InputLayoutField<TView extends TextInputLayout> extends ViewField<TView> implements ErrorField {

        public InputLayoutField(final Activity activity, final int viewId) {
            super(activity, viewId);
        }

        /**
         * No-op, because each paired text field's setEnabled already enables the layout view it
         * captured.
         */
        @Override
        public void setEnabled(final boolean enabled) {

        }

        @Override
        public void setValue(final Object errorMessage) {
            // The value must be a String or null: any other type fails the cast with a
            // ClassCastException, and null clears the error on the TextInputLayout.
            view.setError((String) errorMessage);
        }
    }

    /**
     * Binds a list of CarOption to the MultiSpinner: setValue rebuilds the spinner's adapter with
     * one checked flag per CarOption value, then reports the list to the registered listener.
     */
    public class OptionsSpinnerField<TView extends MultiSpinner> extends ViewField<TView> implements ListField<List<CarOption>> {

        public Consumer<List<CarOption>> optionsListener;

        public OptionsSpinnerField(final Activity activity, final int viewId) {
            super(activity, viewId);
        }

        @Override
        public void setValue(final List<CarOption> selected) {
            CarOption[] selectedArray;
            // A null list counts as no selection, and the empty array leaves every flag false.
            if (selected == null) {
                selectedArray = new CarOption[0];
            } else {
                selectedArray = selected.toArray(new CarOption[selected.size()]);
            }
            MultiSpinner spinner = this.view;
            CarOption[] allOptions = CarOption.values();
            OptionsLabels labels = new OptionsLabels(DriverCarActivity.this.getResources());
            // One flag per option, telling whether that option is among the selected ones
            boolean[] checked;
            if (selectedArray != null) {
                // A set gives a direct membership test per option, and duplicate entries in the
                // list collapse into one.
                HashSet<CarOption> selectedSet = new HashSet<>(Arrays.asList(selectedArray));
                // Flags line up with CarOption.values() by index: if the list holds the options at
                // positions 0 and 3, checked[0] and checked[3] become true and the other seven of
                // the nine stay false.
                checked = new boolean[9];
                for (int i = 0; i < allOptions.length; i++) {
                    checked[i] = selectedSet.contains(allOptions[i]);
                }
            } else {
                checked = null;
            }
            if (checked != null && 9 != checked.length) {
                throw new RuntimeException("Count of items does not match count of selected.");
            }
            if (checked == null) {
                checked = new boolean[9];
                for (int i = 0; i < 9; i++) {
                    checked[i] = false;
                }
            }
            // Each call replaces the previous adapter with a fresh one and refreshes the spinner,
            // so earlier ticks are not kept.
            spinner.itemsAdapter = spinner.new ItemsAdapter<>(allOptions, checked, labels);
            spinner.refresh();
            MultiSpinner hintSpinner = this.view;
            // The hint text and colour are set again after every rebuild, and updateHint then
            // applies them to the refreshed spinner.
            String hint = DriverCarActivity.this.getResources().getString(R.string.Car_Options_Nothing);
            int hintColor = ContextCompat.getColor(DriverCarActivity.this, R.color.color_edit_hint);
            hintSpinner.hintText = hint;
            hintSpinner.hintColor = hintColor;
            hintSpinner.updateHint();
            // The listener gets the original list, including null, so setting a value from code
            // also fires it.
            Consumer<List<CarOption>> listener = this.optionsListener;
            if (listener != null) {
                listener.accept(selected);
            }
        }

        @Override
        public void setOnValueChanged(final Consumer<List<CarOption>> listener) {
            // Holds a single listener: a later call replaces the earlier one, and null stops
            // notifications.
            this.optionsListener = listener;
        }
    }
}
