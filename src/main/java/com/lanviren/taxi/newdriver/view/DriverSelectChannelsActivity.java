/*
 * Lets the driver switch channels on or off in a divided list and confirm with an OK button,
 * acting as the ChannelsContract view. onCreate sets the layout, toolbar icon, progress and OK
 * bindings, then attaches the list with a vertical layout manager. The adapter asks the presenter
 * for the channel count and binds each row by posting a ChannelSelectedTask to it. Each row
 * exposes a title binding and a switch binding whose taps reach the presenter through
 * ChannelSwitchClick. refreshChannels and refreshChannel turn presenter updates into adapter
 * notifications.
 */
package com.lanviren.taxi.newdriver.view;

import a.app.core.view.binding.ActionBinding;
import a.app.core.view.binding.CheckedBinding;
import a.app.core.view.binding.Enableable;
import a.app.core.view.binding.TextBinding;
import a.app.core.model.Job;
import a.app.android.ui.decoration.DividerDecoration;
import a.app.android.ui.widget.SafeClickListener;
import a.app.android.ui.binding.ButtonBinding;
import a.app.android.ui.binding.CheckableBinding;
import a.app.android.ui.binding.ProgressBinding;
import a.app.android.ui.binding.TextViewBinding;
import a.app.driver.base.activity.PresenterActivity;
import a.app.driver.base.util.ActivityHelper;
import a.app.driver.flow.main.TimeSelectPresenter;
import a.app.driver.flow.main.TimeSelectRouter;
import a.app.driver.layout.ActivityLayoutHelper;
import a.app.driver.view.contract.channels.ChannelsContract;
import a.app.driver.view.task.ChannelSelectedTask;
import a.app.driver.view.task.ChannelSwitchClick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import express.libya.driver.R;

import j$.util.function.Consumer;

public class DriverSelectChannelsActivity extends PresenterActivity<TimeSelectPresenter, TimeSelectRouter, ChannelsContract.Presenter> implements ChannelsContract {

    public ProgressBinding toolbarProgress;
    public ButtonBinding okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the superclass has already started finishing the activity, no layout or bindings are
        // created, and both binding fields stay null.
        if(isFinishing()) {
            return;
        }

        ActivityLayoutHelper.setLayout(this, R.layout.select_channels);

        ActivityHelper.setup(this);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.n(false);
        }
        // The back-arrow icon is set through the layout helper after ActivityHelper.setup, which
        // is the order this screen's toolbar setup takes.
        ActivityLayoutHelper.setToolbarIcon(this, R.drawable.ic_header_back_arrow_a);

        toolbarProgress = new ProgressBinding(this, R.id.toolbarProgressBar);

        okButton = new ButtonBinding(this, R.id.select_channel_button_ok);

        RecyclerView recycler = findViewById(R.id.select_channel_list);
        recycler.addItemDecoration(new DividerDecoration(this, R.drawable.list_select_channels_divider));
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
    }

    /**
     * Created at construction, so the field is ready before onCreate attaches it to the list.
     */
    public ChannelsAdapter adapter = new ChannelsAdapter();
    public class ChannelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // With no presenter the count is 0 and the list is empty. Once a presenter exists, the
            // count is the channels' getCount(0), and refreshChannels makes the list read it
            // again.
            return findPresenter().isPresent() ? findPresenter().get().getChannels().getCount(0) : 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The row is bound by the presenter from a Job made of 0 and the position. With no
            // presenter nothing is bound, and a recycled row keeps its old content.
            findPresenter().ifPresent(new ChannelSelectedTask(new Job(0, position), holder));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Inflated with the activity as context and attachToRoot false, since RecyclerView
            // attaches the row itself.
            return new ChannelViewHolder(LayoutInflater.from(DriverSelectChannelsActivity.this).inflate(R.layout.select_channel_list_item, parent, false));
        }
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder implements ItemView {

        public TextViewBinding titleText;
        public CheckableBinding switchController;

        public ChannelViewHolder(final View itemView) {
            super(itemView);

            titleText = new TextViewBinding(itemView, R.id.select_channel_list_item_title);
            final SwitchCompat switchView = (SwitchCompat) itemView.findViewById(R.id.select_channel_list_item_switch);
            // The consumer is reached through a click listener rather than a checked-change
            // listener, so the setChecked in applyState does not report a change. Only a user tap
            // on the switch does.
            switchController = new CheckableBinding<SwitchCompat>(switchView) {
                @Override
                public void setListener(Consumer<Boolean> listener) {
                    this.consumer = listener;
                    switchView.setOnClickListener(new SafeClickListener(new ChannelSwitchClick(this)));
                }

                @Override
                public void applyState() {
                    this.view.setChecked(this.checked);
                }
            };
        }

        @Override
        public TextBinding getTitle() {
            return titleText;
        }

        @Override
        public CheckedBinding getSwitch() {
            return switchController;
        }
    }

    @Override
    public Enableable getProgressBar() {
        return toolbarProgress;
    }

    @Override
    public ActionBinding getOkButton() {
        return okButton;
    }

    @Override
    public void refreshChannels() {
        adapter.mObservable.b();
    }

    @Override
    public void refreshChannel(int index) {
        // Only the one row at index is marked changed, and the null payload makes it fully rebound
        // rather than partly updated.
        adapter.mObservable.notifyItemRangeChanged(index, 1, null);
    }
}
