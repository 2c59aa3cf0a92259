/*
 * Shows the driver's scheduled jobs in a sectioned, snapping list under a collapsible app bar, and
 * acts as the JobsContract view for its presenter. onCreate builds the toolbar progress, offline
 * switch, tab and empty-text bindings, which the presenter reads through the getters. It also
 * wires the list, whose adapter pulls jobs and view binders from the presenter's jobs source.
 * Presenter callbacks for removed, moved, deleted and refreshed jobs notify the adapter and then
 * call scheduleRefresh, which posts a ScheduleRefreshTask 100 ms later. The list's scroll going
 * idle schedules the same refresh unless onJobSelected has just suppressed it. The tab listener
 * collapses the shared app bar; hiding the list progress expands it again.
 */
package com.lanviren.taxi.newdriver.view;

import a.app.core.view.binding.ActionBinding;
import a.app.core.view.binding.CheckedBinding;
import a.app.core.view.binding.Enableable;
import a.app.core.view.binding.StatusStyleTarget;
import a.app.core.view.binding.TabsBinding;
import a.app.core.view.binding.TextBinding;
import a.app.core.model.Job;
import a.app.android.ui.binding.ButtonBinding;
import a.app.android.ui.binding.CheckableBinding;
import a.app.android.ui.binding.ProgressBinding;
import a.app.android.ui.binding.StatusStyleBinding;
import a.app.android.ui.binding.TabLayoutBinding;
import a.app.android.ui.binding.TextViewBinding;
import a.app.driver.base.activity.PresenterActivity;
import a.app.driver.base.util.ActivityHelper;
import a.app.driver.flow.main.TimeSelectPresenter;
import a.app.driver.flow.main.TimeSelectRouter;
import a.app.driver.layout.ActivityLayoutHelper;
import a.app.driver.view.adapter.JobsBaseAdapter;
import a.app.driver.view.contract.jobs.JobsContract;
import a.app.driver.view.contract.jobs.JobsMapping;
import a.app.driver.view.task.OfflineSwitchListener;
import a.app.driver.view.task.PostToListTask;
import a.app.driver.view.task.ScheduleRefreshTask;
import a.app.driver.view.task.ScrollToJobTask;
import a.app.driver.view.task.TabRestoreTask;
import a.app.driver.view.task.TabSelectTask;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanviren.platform.android.recycler.SnappingLinearLayoutManager;

import express.libya.driver.R;

import j$.util.function.Consumer;

public class DriverScheduledJobsActivity extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, JobsContract.Presenter> implements JobsContract {

    /**
     * These bindings are only set in onCreate, so the getters return null before that, or for good
     * if onCreate returned early because the activity was finishing.
     */
    public Enableable toolbarProgress;
    public Enableable listProgress;
    public CheckedBinding offlineSwitch;
    public TabsBinding tabsController;
    public TextBinding noElementsText;

    public UltimateRecyclerView recyclerView;
    public SnappingLinearLayoutManager layoutManager;

    public AppBarLayout appBar;

    /**
     * Starts true; onJobSelected clears it so that the next idle scroll state skips one refresh,
     * and that idle state sets it back to true.
     */
    public boolean refreshOnScroll = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the superclass has already started finishing the activity, nothing is built, and
        // every view field stays null.
        if(isFinishing()) {
            return;
        }

        ActivityLayoutHelper.setLayout(this, R.layout.driver_scheduled_jobs);

        ActivityHelper.setup(this);

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.n(true);
        }

        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_header_close_white);

        toolbarProgress = new ProgressBinding(this, R.id.toolbarProgressBar);

        appBar = (AppBarLayout)this.findViewById(R.id.appbar);
        // Replaces the app bar behaviour with one whose drag callback always refuses, so the user
        // cannot drag the bar; the cast requires the bar's parent to be a CoordinatorLayout, and
        // nothing is changed when layout params are absent.
        if(appBar.getLayoutParams() != null) {
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();

            final AppBarLayout.Behavior appBarLayoutBehavior = new AppBarLayout.Behavior();
            appBarLayoutBehavior.onDragCallback = new AppBarLayout.Behavior.DragCallback() {
                public boolean canDrag(final AppBarLayout appBarLayout) {
                    return false;
                }
            };
            layoutParams.setBehavior(appBarLayoutBehavior);
        }

        // setListener wraps the consumer in an OfflineSwitchListener and keeps that wrapper in a
        // field, so applyState can detach and reattach the very same instance around setChecked.
        offlineSwitch = new CheckableBinding<SwitchCompat>(this, R.id.scheduled_jobs_receive_jobs_when_offline) {
            public CompoundButton.OnCheckedChangeListener listener;

            @Override
            public void setListener(final Consumer<Boolean> listener) {
                this.consumer = listener;
                this.listener = new OfflineSwitchListener(listener);
                this.view.setOnCheckedChangeListener(this.listener);
            }

            @Override
            public void applyState() {
                // Detach the listener so that restoring the state does not report a change
                this.view.setOnCheckedChangeListener(null);
                this.view.setChecked(this.checked);
                this.view.setOnCheckedChangeListener(this.listener);
            }
        };

        // tabListener and adapter are declared further down, but field initializers run at
        // construction, so both are non-null here.
        final TabLayout tabs = (TabLayout) this.findViewById(R.id.scheduled_jobs_tabs);
        tabs.addOnTabSelectedListener(tabListener);
        // Both overrides pull tabListener off the tab layout before selecting, so a selection made
        // in code does not collapse the app bar. setSelectedIndex calls applySelection, so one
        // call posts a TabSelectTask and then a TabRestoreTask, which run on the tab layout's
        // queue in that order.
        tabsController = new TabLayoutBinding(tabs) {
            @Override
            public void setSelectedIndex(final int index) {
                tabs.selectedListeners.remove(tabListener);

                this.selectedIndex = index;
                this.applySelection();

                tabs.post(new TabRestoreTask(this, tabs));
            }

            @Override
            public void applySelection() {
                // The listener is re-added after the programmatic selection has been posted
                tabs.selectedListeners.remove(tabListener);

                // selecting is true only while t.select() runs, which lets other code tell a
                // selection made in code from a user tap.
                this.selecting = true;

                // An index of -1 selects nothing, and an index with no tab makes getTabAt return
                // null, so it is ignored as well.
                if (this.selectedIndex != -1) {
                    final TabLayout.Tab t = this.view.getTabAt(this.selectedIndex);
                    if (t != null) {
                        t.select();
                    }
                }

                this.selecting = false;

                tabs.post(new TabSelectTask(this, tabs));
            }
        };

        recyclerView = (UltimateRecyclerView) this.findViewById(R.id.scheduled_jobs_recycler_view);

        // Progress is shown by toggling the whole recycler view, and each time it is hidden the
        // app bar is expanded, undoing any collapse caused by the tabs.
        listProgress = new ProgressBinding<View>(recyclerView) {
            @Override
            public void setVisible(boolean visible) {
                a.e.a.c_2.d0(view, visible);

                if(visible == false) {
                    appBar.setExpanded(true);
                }
            }
        };

        noElementsText = new TextViewBinding(this, R.id.scheduled_jobs_no_elements_text);

        recyclerView.setHasFixedSize(false);

        layoutManager = new SnappingLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        // The decoration is built from the same adapter the list shows, and its offsets are
        // recomputed through the observer registered just below.
        final a.e.a.i.c_2 decoration = new a.e.a.i.c_2(adapter) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                final int itemPosition = parent.J(view);
                // A view with no adapter position keeps whatever offsets the superclass set.
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                final int itemCount = state.getItemCount();

                // Give the last item enough bottom space to be scrolled up under its header
                if (itemCount > 0 && itemPosition == itemCount - 1) {
                    // The last item is measured here with the exact list width and an unspecified
                    // height, because its natural height is needed and offsets can be asked for
                    // before the item has been laid out.
                    view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    final int itemHeight = view.getMeasuredHeight();

                    // freeSpace is the list height minus the item's height minus the measured
                    // height of the view that c's a(parent, itemPosition) returns for the same
                    // position. For example, 1200 − 300 − 100 = 800 px is added below the last
                    // item. When the item and that view together fill the list or more, nothing is
                    // added.
                    int freeSpace = parent.getHeight() - itemHeight - ((a.e.a.i.d.b) c).a(parent, itemPosition).getMeasuredHeight();
                    if (freeSpace > 0) {
                        outRect.bottom = outRect.bottom + freeSpace;
                    }
                }
            }
        };
        // All three overridden observer callbacks call the decoration's j(), so data changes in
        // the adapter are passed on to the decoration before the next layout.
        adapter.mObservable.registerObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void a() {
                decoration.j();
            }

            @Override
            public void d(int positionStart, int itemCount) {
                decoration.j();
            }

            @Override
            public void e(int fromPosition, int toPosition) {
                decoration.j();
            }
        });

        // The decoration and the scroll listener go on the RecyclerView inside
        // UltimateRecyclerView, the same view that ScrollToJobTask is posted to.
        this.recyclerView.mRecyclerView.addItemDecoration(decoration);

        this.recyclerView.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A scroll started by onJobSelected skips one refresh
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (refreshOnScroll == true) {
                        scheduleRefresh();
                    } else {
                        refreshOnScroll = true;
                    }
                }
            }
        });
    }

    /**
     * Each call posts a new task 100 ms ahead and none are cancelled, so several events in quick
     * succession each queue their own refresh.
     */
    public final void scheduleRefresh() {
        recyclerView.postDelayed(new ScheduleRefreshTask(this), 100);
    }

    @Override
    public void onJobRemoved(Job job) {
        int pos = adapter.indexOf(job);

        // The removed row's position comes from indexOf before anything changes. The full-data
        // notification that follows makes the list rebind every row, not just the rows after the
        // removal.
        adapter.mObservable.d(pos , 1);
        adapter.mObservable.b();

        scheduleRefresh();
    }

    @Override
    public void onJobMoved(Job job) {
        int pos = adapter.indexOf(job);

        adapter.g(pos);

        scheduleRefresh();
    }

    @Override
    public void onJobDeleted(Job job) {
        int pos = adapter.indexOf(job);

        // Two adapter calls run in order: h at the deleted job's position, then g at the last
        // index, which is computed from getItemCount after h has run.
        adapter.h(pos);
        adapter.g(adapter.getItemCount() - 1);

        scheduleRefresh();
    }

    @Override
    public void onJobSelected(Job job) {
        // The flag is cleared before the scroll is posted, so the idle state that ends this scroll
        // skips its refresh. If no scroll state change follows, the skip carries over to the next
        // time the list goes idle.
        refreshOnScroll = false;

        JobsAdapter jadapter = adapter;
        final int pos = jadapter.indexOf(job);
        // The position is looked up now, but the scroll runs later on the list's message queue,
        // after any layout already pending.
        recyclerView.mRecyclerView.post(new ScrollToJobTask(jadapter, pos));
    }

    @Override
    public void refreshJobs() {
        adapter.mObservable.b();

        scheduleRefresh();
    }

    @Override
    public void postToList(Consumer<Job> consumer) {
        // The consumer is run through PostToListTask on the list's queue rather than at once, so
        // it sees the list after pending layout work.
        recyclerView.post(new PostToListTask(this, consumer));
    }

    @Override
    public Enableable getListProgress() {
        return listProgress;
    }

    @Override
    public CheckedBinding getOfflineSwitch() {
        return offlineSwitch;
    }

    @Override
    public Enableable getToolbarProgress() {
        return toolbarProgress;
    }

    @Override
    public TabsBinding getTabsController() {
        return tabsController;
    }

    @Override
    public TextBinding getNoElementsText() {
        return noElementsText;
    }

    /**
     * Two of the three callbacks collapse the app bar and the third does nothing; tabsController
     * removes this listener while it selects a tab in code.
     */
    public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void a(final TabLayout.Tab tab) {
            appBar.setExpanded(false);
        }

        @Override
        public void b(final TabLayout.Tab tab) {

        }

        @Override
        public void c(final TabLayout.Tab tab) {
            appBar.setExpanded(false);
        }
    };

    /**
     * One adapter instance is created with the activity and shared by the list, the decoration and
     * the data observer.
     */
    public JobsAdapter adapter = new JobsAdapter();
    public class JobsAdapter extends JobsBaseAdapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder n(final View itemView) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder o(final View itemView) {
            return new a.e.a.g_2<>(itemView);
        }

        @Override
        public RecyclerView.ViewHolder a(final ViewGroup parent) {
            // Inflated into the parent with attachToRoot false, because RecyclerView attaches row
            // views itself.
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_scheduled_jobs_header, parent, false);
            return new HeaderViewHolder(itemView);
        }

        @Override
        public RecyclerView.ViewHolder p(ViewGroup parent) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_scheduled_jobs_item, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            // The cast requires that only job rows reach this method; header rows are bound in b
            // below.
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final Job job = getJob(position);
            ((JobsMapping.ViewBinder) getSource()).bindItem(job, holder);

            // Each row view is tagged with the position it was bound at, which stays stale until
            // the row is bound again after a move.
            holder.itemView.setTag(position);
        }

        @Override
        public void b(final RecyclerView.ViewHolder viewHolder, final int position) {
            final HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            final Job job = getJob(position);
            ((JobsMapping.ViewBinder) getSource()).bindHeader(job.section, holder);

            holder.itemView.setTag(position);
        }

        @Override
        public Source getSource() {
            // The source is fetched from the presenter on every call rather than cached, so it
            // follows whatever source the presenter currently holds.
            return getPresenter().getJobsSource();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemView {

            public ButtonBinding cardAction;
            public CheckableBinding statusBinding;
            public StatusStyleBinding timeBinding;
            public TextViewBinding timeLeftText;
            public TextViewBinding pickupLine1Text;
            public TextViewBinding pickupLine2Text;

            public ProgressBinding dropOffContainer;
            public TextViewBinding dropOffsCountText;
            public TextViewBinding dropOffLine1Text;
            public TextViewBinding dropOffLine2Text;
            public ButtonBinding acceptButton;
            public ProgressBinding progressBinding;

            /**
             * All bindings are created once per inflated row and reused on each rebind; the
             * getters below hand them to the ViewBinder.
             */
            public ItemViewHolder(View itemView) {
                super(itemView);

                final CardView cardView = (CardView) itemView.findViewById(R.id.scheduled_jobs_item);
                cardAction = new ButtonBinding<>(cardView);

                statusBinding = new CheckableBinding<View>(cardView) {
                    @Override
                    public void applyState() {
                        // checked selects R.color.driver_job_card_background and unchecked selects
                        // R.color.driver_assigned_job_card_background; the colour is resolved
                        // against the activity's base context.
                        cardView.setCardBackgroundColor(ContextCompat.getColor(getBaseContext(), (this.checked
                                ? R.color.driver_job_card_background
                                : R.color.driver_assigned_job_card_background)));
                    }
                };

                timeBinding = new StatusStyleBinding(itemView, R.id.scheduled_jobs_item_time) {
                    @Override
                    public int getStyleRes(StatusStyleTarget.JobStatus status) {
                        // AUTO and MANUAL map to style_text_head_card and ASSIGNED maps to
                        // style_text_head_card_error. Any other status falls through to 0.
                        switch (status) {
                            case JOB_STATUS_AUTO:
                            case JOB_STATUS_MANUAL:
                                return R.style.style_text_head_card;
                            case JOB_STATUS_ASSIGNED:
                                return R.style.style_text_head_card_error;
                        }

                        return 0;
                    }
                };

                timeLeftText = new TextViewBinding(itemView, R.id.scheduled_jobs_item_time_left);
                pickupLine1Text = new TextViewBinding(itemView, R.id.scheduled_jobs_item_pickup_line1);
                pickupLine2Text = new TextViewBinding(itemView, R.id.scheduled_jobs_item_pickup_line2);

                // The drop-off block is wrapped in a ProgressBinding, so getDropOffContainer can
                // show or hide it through the Enableable interface.
                dropOffContainer = new ProgressBinding(itemView, R.id.scheduled_jobs_item_dropOff_container);
                dropOffsCountText = new TextViewBinding(itemView, R.id.scheduled_jobs_dropoffs_count);
                dropOffLine1Text = new TextViewBinding(itemView, R.id.scheduled_jobs_item_dropOff_line1);
                dropOffLine2Text = new TextViewBinding(itemView, R.id.scheduled_jobs_item_dropOff_line2);

                acceptButton = new ButtonBinding(itemView, R.id.scheduled_jobs_item_accept_button);

                progressBinding = new ProgressBinding(itemView, R.id.scheduled_jobs_item_progress);
            }

            @Override
            public CheckedBinding status() {
                return statusBinding;
            }

            @Override
            public StatusStyleTarget getTime() {
                return timeBinding;
            }

            @Override
            public TextBinding getTimeLeft() {
                return timeLeftText;
            }

            @Override
            public TextBinding getPickupLine1() {
                return pickupLine1Text;
            }

            @Override
            public TextBinding getPickupLine2() {
                return pickupLine2Text;
            }

            @Override
            public TextBinding getDropOffsCount() {
                return dropOffsCountText;
            }

            @Override
            public TextBinding getDropOffLine1() {
                return dropOffLine1Text;
            }
            @Override
            public TextBinding getDropOffLine2() {
                return dropOffLine2Text;
            }


            @Override
            public ActionBinding getAcceptButton() {
                return acceptButton;
            }

            @Override
            public Enableable getProgress() {
                return progressBinding;
            }

            @Override
            public ActionBinding getCard() {
                return cardAction;
            }

            @Override
            public Enableable getDropOffContainer() {
                return dropOffContainer;
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder implements JobsContract.HeaderView {

            public TextViewBinding headerText;

            public HeaderViewHolder(final View itemView) {
                super(itemView);

                // The header layout must contain R.id.scheduled_jobs_header; it is the only view
                // the header binds.
                headerText = new TextViewBinding(itemView, R.id.scheduled_jobs_header);
            }

            @Override
            public TextBinding getHeaderText() {
                return headerText;
            }
        }
    }
}
