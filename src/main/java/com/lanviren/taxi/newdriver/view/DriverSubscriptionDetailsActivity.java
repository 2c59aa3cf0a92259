/*
 * Shows a vertical list of subscription detail rows, with a separate empty-state text, and leaves
 * the content to a binder supplied by the activity's callback. onCreate inflates the layout and
 * connects the recycler view to the adapter through a vertical LinearLayoutManager. It then wraps
 * the recycler and the empty text in controllers, which the view interface exposes through
 * getters. Each row holder exposes one text controller per field, and most fields also have a
 * container controller. The binder from getCallback() fills those controllers for each position,
 * and refreshItems reloads the adapter's item source.
 */
package com.lanviren.taxi.newdriver.view;

import a.f.a.b.n0.Enableable;
import a.f.a.b.n0.TextBinding;
import a.f.a.h.ItemBinder;
import a.f.a.h.ListItem;
import a.f.a.h.ListItemType;
import a.f.c.a.f1.ContainerController;
import a.f.c.a.f1.TextViewController;
import a.f.e.a.e.PresenterActivity;
import a.f.e.h.g.TimeSelectPresenter;
import a.f.e.h.g.TimeSelectRouter;
import a.f.e.i.ActivityLayoutHelper;
import a.f.e.a.f.ActivityHelper;
import a.f.e.j.a.BaseRecyclerAdapter;
import a.f.e.j.b.m0.SubscriptionDetailsView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import express.libya.driver.R;

public class DriverSubscriptionDetailsActivity extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, SubscriptionDetailsView.Callback> implements SubscriptionDetailsView {

    /**
     * Both controllers stay null until onCreate gets past the isFinishing check, so their getters
     * return null before that point or when the activity is finishing.
     */
    public Enableable recyclerController;
    public TextBinding emptyStateController;

    /**
     * Created along with the activity rather than in onCreate, so refreshItems can reach its item
     * source even if layout setup was skipped.
     */
    public SubscriptionAdapter adapter = new SubscriptionAdapter();

    @Override public void refreshItems() {
        this.adapter.itemSource.refresh();
    }

    @Override public Enableable getRecyclerController() {
        return this.recyclerController;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If super.onCreate already marked the activity as finishing, all layout and controller
        // setup is skipped.
        if (this.isFinishing()) {
            return;
        }

        ActivityLayoutHelper.setLayout(this, R.layout.driver_subscription_details);
        ActivityHelper.setupActivity(this);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityLayoutHelper.setNavigationIcon(this, R.drawable.ic_header_back_arrow_a);

        UltimateRecyclerView view = findViewById(R.id.subscription_details_recycler_view);
        // False tells RecyclerView that adapter changes may change its own size, so it re-measures
        // after each refresh.
        view.setHasFixedSize(false);
        // Vertical orientation, not reversed, so the first item sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        view.setLayoutManager(layoutManager);
        view.setAdapter(this.adapter);
        // Wraps the recycler so the other side of the view interface can change its state without
        // touching the view itself.
        recyclerController = new ContainerController(view);
        this.emptyStateController = new TextViewController(this, R.id.subscription_details_no_elements_text);
    }

    @Override public TextBinding getEmptyStateController() {
        return emptyStateController;
    }

    /**
     * Only plain item rows are used: the header and footer factories return null and header
     * binding does nothing.
     */
    public class SubscriptionAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row view itself once the
            // holder is returned.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_subscription_details_item, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override public ItemBinder<ListItemType, SubscriptionDetailsView.ItemView, ? extends Enum> getBinder() {
            // The binder is fetched from the callback on every call, so a callback must be
            // available whenever a row is bound. The double cast through the raw ItemBinder type
            // adapts the callback's binder to the adapter's generic signature.
            return (ItemBinder<ListItemType, SubscriptionDetailsView.ItemView, ? extends Enum>) (ItemBinder) DriverSubscriptionDetailsActivity.this.getCallback().getItemBinder();
        }

        @Override public RecyclerView.ViewHolder newHeaderHolder(View view) {
            return null;
        }

        @Override public RecyclerView.ViewHolder newFooterHolder(View v) {
            return null;
        }

        @Override public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        /**
         * The cast relies on onCreateViewHolder producing only ItemViewHolder instances.
         */
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            ListItem item = this.getItem(position);
            this.getBinder().bind(item, itemHolder);
            // The tag is rewritten on every bind because a recycled row view gets bound again at
            // other positions.
            itemHolder.itemView.setTag(position);
        }

        /**
         * Each field except the title pairs a text controller with an Enableable container, so the
         * binder can set a value and also switch its whole section through the container.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder implements SubscriptionDetailsView.ItemView {

            public TextViewController titleController;
            public TextViewController periodController;
            public ContainerController periodContainer;
            public TextViewController periodFeeController;
            public ContainerController periodFeeContainer;
            public ContainerController orderFeeContainer;
            public TextViewController orderFeeController;
            public ContainerController freeOrdersContainer;
            public TextViewController freeOrdersController;
            public TextViewController dateController;
            public ContainerController dateContainer;

            @Override public TextBinding getTitleController() {
                return this.titleController;
            }

            @Override public TextBinding getPeriodController() {
                return this.periodController;
            }

            @Override public Enableable getPeriodContainer() {
                return this.periodContainer;
            }

            @Override public TextBinding getPeriodFeeController() {
                return this.periodFeeController;
            }

            @Override public Enableable getPeriodFeeContainer() {
                return this.periodFeeContainer;
            }

            @Override public TextBinding getOrderFeeController() {
                return this.orderFeeController;
            }

            @Override public Enableable getOrderFeeContainer() {
                return orderFeeContainer;
            }

            @Override public TextBinding getFreeOrdersController() {
                return freeOrdersController;
            }

            @Override public Enableable getFreeOrdersContainer() {
                return freeOrdersContainer;
            }

            @Override public TextBinding getDateController() {
                return this.dateController;
            }

            @Override public Enableable getDateContainer() {
                return this.dateContainer;
            }

            /**
             * Every controller is created once per inflated row from a child id of itemView. Later
             * binds only go through these controllers.
             */
            public ItemViewHolder(View itemView) {
                super(itemView);
                this.titleController = new TextViewController(itemView, R.id.subscription_details_item_title);
                this.periodController = new TextViewController(itemView, R.id.subscription_details_item_period);
                this.periodContainer = new ContainerController(itemView, R.id.subscription_details_item_period_container);
                this.periodFeeController = new TextViewController(itemView, R.id.subscription_details_item_period_fee);
                this.periodFeeContainer = new ContainerController(itemView, R.id.subscription_details_item_period_fee_container);
                this.orderFeeController = new TextViewController(itemView, R.id.subscription_details_item_order_fee);
                this.orderFeeContainer = new ContainerController(itemView, R.id.subscription_details_item_order_fee_container);
                this.freeOrdersController = new TextViewController(itemView, R.id.subscription_details_item_free_orders);
                this.freeOrdersContainer = new ContainerController(itemView, R.id.subscription_details_item_free_orders_container);
                this.dateController = new TextViewController(itemView, R.id.subscription_details_item_date);
                this.dateContainer = new ContainerController(itemView, R.id.subscription_details_item_date_container);
            }
        }
    }
}
