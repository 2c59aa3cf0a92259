package app.options;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lanviren.taxi.android.presentation.view.DriverGetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.DriverSettingsActivity;
import express.libya.driver.R;
import java.util.ArrayList;
import java.util.List;

/**
 * The model of a page that lists options (the settings page): the last OptionsState its presenter
 * sent. Bound to the page, the toolbar shows the title and the list (items_list) one row per
 * option, made by the page's own row holder; the checked option's row is activated, and a tapped
 * row goes to the presenter as an EnumValueEvent with the option's value. On the get-in-touch page
 * (the feedback topics) the text above the list is the page's message and the options are its items.
 */
public final class OptionsListBinding extends ui.Presenter {
    public OptionsState state;
    private Rows rows;
    private DriverGetInTouchActivity topics;
    private TextView title;

    public OptionsListBinding(ui.AttachHost controller) {
        super(controller);
    }

    /** A state the hosting presenter sent: the page shows it. */
    public void show(OptionsState state) {
        this.state = state;
        if (title != null) {
            draw();
        }
    }

    @Override
    public void onBind(Object view) {
        super.onBind(view);
        Activity page = (Activity) view;
        title = page.findViewById(R.id.toolbar_title);
        if (page instanceof DriverGetInTouchActivity) {
            topics = (DriverGetInTouchActivity) page;
            if (state != null) {
                draw();
            }
            return;
        }
        RecyclerView list = page.findViewById(R.id.items_list);
        rows = new Rows();
        list.setLayoutManager(new LinearLayoutManager(page));
        list.setAdapter(rows);
        if (state != null) {
            draw();
        }
    }

    @Override
    public void onUnbind(Object view) {
        rows = null;
        topics = null;
        title = null;
        super.onUnbind(view);
    }

    private void draw() {
        title.setText(state.title);
        if (topics != null) {
            List<OptionItem> items = state.items != null ? (List<OptionItem>) state.items : new ArrayList<>();
            topics.setMessage(state.description);
            ArrayList<String> labels = new ArrayList<>();
            for (OptionItem item : items) {
                labels.add(item.label);
            }
            topics.setItems(labels);
            for (int i = 0; i < items.size(); i++) {
                OptionItem item = items.get(i);
                topics.itemsContainer.getChildAt(i).setOnClickListener(v -> ((ui.ViewEventSink) controller).sendViewEvent(new EnumValueEvent(item.value)));
            }
            return;
        }
        rows.items = state.items != null ? new ArrayList<>((List<OptionItem>) state.items) : new ArrayList<>();
        rows.notifyDataSetChanged();
    }

    /** The rows: an option's label, activated while it is the checked one. */
    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<OptionItem> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return DriverSettingsActivity.SettingsAdapter.createViewHolder(layout ->
                    android.view.LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OptionItem item = items.get(position);
            ((DriverSettingsActivity.SettingsAdapter.SettingsItemViewHolder) holder).nameText.setValue(item.label);
            holder.itemView.setActivated(item.checked);
            holder.itemView.setOnClickListener(v -> ((ui.ViewEventSink) controller).sendViewEvent(new EnumValueEvent(item.value)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
