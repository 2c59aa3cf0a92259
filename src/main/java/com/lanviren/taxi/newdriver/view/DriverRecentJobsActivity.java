/*
 * Shows the driver's recent jobs as a vertical list split by header rows, alongside a progress
 * indicator and a no-orders text, and exposes each of these to the presenter through
 * RecentJobsView. onCreate sets the layout and toolbar, then configures the recycler with the
 * shared jobsAdapter, a load-more listener and a header decoration. That decoration is invalidated
 * whenever the adapter reports a full data change. The adapter holds no binding logic of its own:
 * every bind pulls the ListHelper from the attached callback, so the callback must be available
 * before rows are bound. refresh() calls into the same a_5 that the header observer is registered
 * on.
 */
package com.lanviren.taxi.newdriver.view;

import a.e.a.h_2;
import app.core.android.view.widget.ButtonWidget;
import app.core.android.view.widget.TextViewWidget;
import app.core.android.view.widget.ViewWidget;
import app.core.common.listing.ListHelper;
import app.core.common.listing.ListItem;
import app.core.common.ui.widget.Enableable;
import app.core.common.ui.widget.TextWidget;
import app.core.common.ui.widget.Widget;
import app.core.driver.base.activity.PresenterActivity;
import app.core.driver.base.util.ActivityHelper;
import app.core.driver.layout.ActivityLayoutHelper;
import app.core.driver.presentation.screen.TimeSelectPresenter;
import app.core.driver.presentation.screen.TimeSelectRouter;
import app.core.driver.ui.adapter.BaseListAdapter;
import app.core.driver.ui.listener.LoadMoreListener;
import app.core.driver.ui.view.recentjobs.RecentJobsView;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import express.libya.driver.R;

public final class DriverRecentJobsActivity
        extends PresenterActivity<
        TimeSelectPresenter,
        TimeSelectRouter,
        RecentJobsView.Callback>
        implements RecentJobsView
{
    public static final int INITIAL_STATE = 0;

    /**
     * Created with the activity rather than in onCreate. Because it is an inner class, it reaches
     * this activity's getCallback() on every bind. The same instance is given to the recycler, the
     * header decoration and refresh().
     */
    public final RecentJobsAdapter jobsAdapter = new RecentJobsAdapter();

    public Enableable progressWidget;
    public TextWidget noOrdersTextWidget;
    public Enableable jobsListWidget;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here skips layout and widget setup, so every widget field stays null and the
        // accessors below return null for an activity that finishes during creation.
        if (isFinishing())
            return;

        // The layout must be set before any findViewById below, otherwise the toolbar and recycler
        // lookups return null.
        ActivityLayoutHelper.setLayout(this, R.layout.driver_recent_jobs);
        ActivityHelper.inject(this);

        // back button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.n(true);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_header_close_white);
        toolbar.setNavigationIcon(drawable);

        progressWidget = new ViewWidget<>(this, R.id.toolbarProgressBar);
        noOrdersTextWidget = new TextViewWidget<>(this, R.id.recent_jobs_no_orders_text);


        UltimateRecyclerView recyclerView = findViewById(R.id.recent_jobs_recycler_view);

        recyclerView.setHasFixedSize(false);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the rows are not laid out
        // in reverse order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(jobsAdapter);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));

        // k is only replaced when both y and N are non-null, so this setup tolerates a recycler
        // where either is absent; K is set regardless of that check.
        h_2 carouselItemDecoration = recyclerView.y;
        if (carouselItemDecoration != null && recyclerView.N != null) {
            carouselItemDecoration.k = carouselItemDecoration.new a_2(true);
        }
        recyclerView.K = true;

        // add header
        a.e.a.i.c_2 headersDecor = new a.e.a.i.c_2(jobsAdapter);
        RecyclerView.Adapter adapter = jobsAdapter;
        // keep the sticky headers in sync with the adapter data
        adapter.a_5.registerObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        // The decoration is attached only after its invalidation observer is registered.
        recyclerView.l.g(headersDecor);

        // Wraps the whole recycler, so the presenter treats the list as a single Enableable.
        jobsListWidget = new ViewWidget<>(recyclerView);

    }

    /**
     * Inflates header and item rows from their layouts and hands binding of each row to
     * listHelper(); row data comes through getItem from BaseListAdapter.
     */
    public final class RecentJobsAdapter extends BaseListAdapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView attaches the view itself; the
            // parent is still passed so layout params from the XML apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_recent_jobs_header, parent, false);

            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast assumes this is only called for holders made by onCreateHeaderViewHolder;
            // any other holder type throws ClassCastException.
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Set the data from the data source ListItem<HeaderType>
            ListItem<Object> item = getItem(position);

            // Only item.value goes to the header binder, while item rows pass the whole ListItem.
            listHelper().bindHeader(item.value, headerViewHolder);

            // The tag records the position at bind time and is not updated if the row moves
            // without a rebind.
            headerViewHolder.itemView.setTag(position);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Same cast rule as for headers: the holder must come from onCreateItemViewHolder.
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Set the data from the data source ListItem<ItemType>
            ListItem<Object> item = getItem(position);

            listHelper().bindItem(item, viewHolder);

            viewHolder.itemView.setTag(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateEmptyViewHolder(View view) {
            // Returns null, so this adapter supplies no holder of its own for an empty state; the
            // activity exposes a separate noOrdersText widget.
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateLoadingViewHolder(View view) {
            return new a.e.a.g_2<>(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
            // Same inflation rule as the header row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_recent_jobs_item, parent, false);

            return new ItemViewHolder(view);
        }

        /**
         * Holder for one header row; its text widget is created once per holder and reused across
         * binds.
         */
        public final class HeaderViewHolder extends RecyclerView.ViewHolder implements RecentJobsView.HeaderHolder {

            public final TextViewWidget<?> headerWidget;

            public HeaderViewHolder(View view) {
                super(view);

                headerWidget = new TextViewWidget<>(view, R.id.recent_jobs_header);
            }

            @Override
            public TextWidget header() {
                return headerWidget;
            }
        }

        /**
         * Holder for one job row. Each widget is looked up by id once in the constructor, so
         * binding only writes values through the ItemHolder getters.
         */
        public final class ItemViewHolder extends RecyclerView.ViewHolder implements RecentJobsView.ItemHolder {
            public final Widget jobItem;
            public final TextWidget timeWidget;
            public final TextWidget pickupLine1Widget;
            public final TextWidget pickupLine2Widget;
            public final TextWidget dropoffsCountWidget;
            public final Enableable dropOffContainerWidget;
            public final TextWidget dropOffLine1Widget;
            public final TextWidget dropOffLine2Widget;
            public final TextWidget costWidget;
            public final TextWidget distanceDurationWidget;
            public final TextWidget statusWidget;

            public ItemViewHolder(View view) {
                super(view);

                // The job item itself is a ButtonWidget over the row, unlike the text fields.
                jobItem = new ButtonWidget<>(view, R.id.recent_jobs_item);
                timeWidget = new TextViewWidget<>(view, R.id.recent_jobs_item_time);
                pickupLine1Widget = new TextViewWidget<>(view, R.id.recent_jobs_item_pickup_line1);
                pickupLine2Widget = new TextViewWidget<>(view, R.id.recent_jobs_item_pickup_line2);
                dropoffsCountWidget = new TextViewWidget<>(view, R.id.recent_jobs_dropoffs_count);
                // The drop-off container is an Enableable view rather than text, so the binder can
                // act on the whole drop-off block at once.
                dropOffContainerWidget = new ViewWidget<>(view, R.id.recent_jobs_item_dropOff_container);
                dropOffLine1Widget = new TextViewWidget<>(view, R.id.recent_jobs_item_dropOff_line1);
                dropOffLine2Widget = new TextViewWidget<>(view, R.id.recent_jobs_item_dropOff_line2);
                costWidget = new TextViewWidget<>(view, R.id.recent_jobs_item_cost);
                distanceDurationWidget = new TextViewWidget<>(view, R.id.recent_jobs_item_distance_duration);
                statusWidget = new TextViewWidget<>(view, R.id.recent_jobs_item_status);
            }

            @Override
            public TextWidget pickupLine1() {
                return pickupLine1Widget;
            }

            @Override
            public TextWidget time() {
                return timeWidget;
            }

            @Override
            public TextWidget cost() {
                return costWidget;
            }

            @Override
            public TextWidget distanceDuration() {
                return distanceDurationWidget;
            }

            @Override
            public TextWidget status() {
                return statusWidget;
            }

            @Override
            public TextWidget pickupLine2() {
                return pickupLine2Widget;
            }

            @Override
            public TextWidget dropoffsCount() {
                return dropoffsCountWidget;
            }

            @Override
            public TextWidget dropOffLine2() {
                return dropOffLine2Widget;
            }

            @Override
            public Enableable dropOffContainer() {
                return dropOffContainerWidget;
            }

            @Override
            public TextWidget dropOffLine1() {
                return dropOffLine1Widget;
            }

            @Override
            public Widget jobItem() {
                return jobItem;
            }
        }

        /**
         * Fetched from the callback on each call rather than cached, so the current callback
         * decides every bind.
         */
        @Override
        public ListHelper<RecentJobsView.HeaderHolder, RecentJobsView.ItemHolder, Object> listHelper() {
            return getCallback().listAdapter();
        }
    }

    @Override
    public void refresh() {
        jobsAdapter.a_5.b();
    }

    @Override
    public Enableable jobsList() {
        return jobsListWidget;
    }

    @Override
    public Enableable progress() {
        return progressWidget;
    }

    @Override
    public TextWidget noOrdersText() {
        return noOrdersTextWidget;
    }
}
