/*
 * Shows a settings screen with a toolbar and a spaced list of name rows. onCreate loads
 * R.layout.driver_settings, makes the toolbar the action bar with an up arrow, and adds a spacing
 * decoration to R.id.items_list. itemsBinder builds a SimpleListView over the content root on its
 * first read, with rows made by SettingsAdapter for its single row type. Tapping the up arrow
 * calls runPendingAction.
 */
package com.lanviren.taxi.android.presentation.view;

import app.binders.TextViewBinder;
import app.adapter.TypedViewHolderFactory;
import app.presentation.view.BaseToolbarActivity;
import app.ui.recycler.SimpleListView;
import app.ui.recycler.SpacingDecoration;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2;

import express.libya.driver.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import s70.LazyHelper;
import s70.LazyThreadSafetyMode;

/**
 * Settings screen whose item list is bound through a lazily created list view.
 */
public final class DriverSettingsActivity extends BaseToolbarActivity {

    /**
     * The list is built on first access. It looks up R.id.items_list, so it must not be read
     * before the layout is set in onCreate.
     */
    public final Object itemsBinder = LazyHelper.lazy(LazyThreadSafetyMode.NONE,
            () -> new SimpleListView(findViewById(android.R.id.content), R.id.items_list, new TypedViewHolderFactory(SettingsAdapter.ItemType.values(),
                    (Function2<Object, Object, Object>) (type, viewFactory) -> SettingsAdapter.createViewHolder((Function1<Integer, View>) viewFactory))));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar and list lookups below need the views of R.layout.driver_settings, so they
        // come after this call.
        oc_2.c(this, R.layout.driver_settings);

        // setSupportActionBar runs before getSupportActionBar so that the action bar it returns is
        // backed by this toolbar; the null check still guards the case where none is set.
        setSupportActionBar(findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(R.drawable.ic_header_back_arrow_a);

        // 16 dp between the rows.
        SpacingDecoration itemDecoration = new SpacingDecoration(getResources(), R.dimen.size_M, null);

        // Each onCreate adds one decoration to the RecyclerView it has just looked up, so the
        // spacing is not stacked on a single view.
        RecyclerView itemsList = (RecyclerView) this.findViewById(R.id.items_list);
        itemsList.addItemDecoration(itemDecoration);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true for the home item keeps the superclass from also handling the up press;
        // every other item is passed on.
        if (item.getItemId() == android.R.id.home) {
            runPendingAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class SettingsAdapter {

        /** The one row type of the list. */
        public enum ItemType { ITEM }

        /**
         * The row view comes from the factory handed in by TypedViewHolderFactory, inflated from
         * R.layout.driver_settings_item, and the same holder class is used for every row.
         */
        public static RecyclerView.ViewHolder createViewHolder(Function1<Integer, View> viewFactory) {
            return new SettingsItemViewHolder(viewFactory.invoke(R.layout.driver_settings_item));
        }

        public static final class SettingsItemViewHolder extends y6.v0_2 {
            public final TextViewBinder nameText;

            /**
             * The name view is looked up once per row view and cast to TextView, so the item
             * layout must give R.id.name as a TextView.
             */
            public SettingsItemViewHolder(View itemView) {
                super(itemView);
                View nameView = itemView.findViewById(R.id.name);
                this.nameText = new TextViewBinder((TextView) nameView);
            }
        }
    }
}
