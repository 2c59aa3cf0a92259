package com.lanviren.taxi.newdriver.view;

import a.app.core.view.binding.TextBinding;
import a.app.core.view.screen.ScreenLifecycle;
import a.app.android.ui.decoration.SpacingDecoration;
import a.app.android.ui.widget.list.adapter.ItemAdapter;
import a.app.android.ui.binding.TextViewBinding;
import a.app.android.ui.binding.recycler.RecyclerBinder;
import a.app.data.SettingsItem;
import a.app.driver.base.activity.PresenterActivity;
import a.app.driver.base.util.ActivityHelper;
import a.app.driver.flow.main.TimeSelectPresenter;
import a.app.driver.flow.main.TimeSelectRouter;
import a.app.driver.layout.ActivityLayoutHelper;
import a.app.driver.view.settings.SettingsContract;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import express.libya.driver.R;

import kotlin.Lazy;
import kotlin.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Settings screen whose item list is bound through a lazily created RecyclerBinder.
 */
public final class DriverSettingsActivity extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, ScreenLifecycle.Host<DriverSettingsActivity>> implements SettingsContract {

    /**
     * The binder is built on first access, which is synchronized. It looks up R.id.items_list, so
     * it must not be read before setLayout in onCreate.
     */
    public final Lazy itemsBinder = new SynchronizedLazyImpl<>(new ItemsInitializer());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutHelper.setLayout(this, R.layout.driver_settings);

        ActivityHelper.setup(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.n(true);
        }

        ActivityLayoutHelper.setToolbarIcon(this, R.drawable.ic_header_back_arrow_a);

        SpacingDecoration itemDecoration = new SpacingDecoration(this);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; at density 2.0, 16 dp gives 32 px, and the cast
        // truncates any fraction.
        itemDecoration.spacing = (int) TypedValue.applyDimension(1, 16.0F, getResources().getDisplayMetrics());

        RecyclerView itemsList = (RecyclerView) this.findViewById(R.id.items_list);
        itemsList.addItemDecoration(itemDecoration);

    }

    private final class ItemsInitializer extends Lambda implements Function0<RecyclerBinder<RecyclerView, ItemView, SettingsItem>> {
        ItemsInitializer() {
            super(0);
        }

        @Override
        public RecyclerBinder<RecyclerView, ItemView, SettingsItem> invoke() {
            return new RecyclerBinder<>(DriverSettingsActivity.this, R.id.items_list, new DriverSettingsActivity.SettingsAdapter(), null, false, null, null, 120);
        }
    }

    /**
     * This adapter is static and holds no activity reference; every row inflates
     * driver_settings_item.
     */
    public static final class SettingsAdapter implements ItemAdapter {
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_settings_item, parent, false);
            return new DriverSettingsActivity.SettingsAdapter.SettingsItemViewHolder(view);
        }

        public static final class SettingsItemViewHolder extends RecyclerView.ViewHolder implements ItemView {
            public final TextBinding nameText;

            public SettingsItemViewHolder(View itemView) {
                super(itemView);
                View nameView = itemView.findViewById(R.id.name);
                // R.id.name must be a TextView in driver_settings_item, or this cast throws
                // ClassCastException.
                this.nameText = new TextViewBinding<>((TextView) nameView);
            }
        }
    }
}
