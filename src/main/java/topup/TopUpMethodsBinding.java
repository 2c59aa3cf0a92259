package topup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.api.TopUpMethod;
import express.libya.driver.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import viewactions.TopUpAction;
import viewactions.TopUpActionKind;
import viewstate.TopUpMethodsState;

/**
 * The model of the top-up methods page (SelectTopUpMethodActivity; dialogs.DialogView kind 2): its
 * title, its close button and the methods offered. Bound to the page, the list shows the methods,
 * a tapped one is chosen (SELECT_METHOD with the method, to the hosting presenter on actions) and
 * the cancel button runs the close button's action.
 */
public final class TopUpMethodsBinding {
    public final Text title = new Text();
    public final Button closeButton = new Button();
    public List<TopUpMethod> methods = new ArrayList<>();
    /** The name a method is shown by. */
    public java.util.function.Function<TopUpMethod, String> names = Enum::name;
    /** The page's actions (TopUpAction), for the hosting presenter. */
    public final m70.h_2<Object> actions = new m70.h_2<>();
    private Rows rows;

    /** A change the hosting presenter sent (its key and value). */
    public void show(Object change) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) change;
        if (entry.getKey() == TopUpMethodsState.SHOW_TOP_UP_METHODS) {
            methods = new ArrayList<>((List<TopUpMethod>) entry.getValue());
            if (rows != null) {
                rows.notifyDataSetChanged();
            }
        }
    }

    /** The page started: its list shows the methods, its cancel button runs the close button's action. */
    public void bind(Activity page) {
        RecyclerView list = page.findViewById(R.id.select_top_up_method_methods);
        rows = new Rows();
        list.setLayoutManager(new LinearLayoutManager(page));
        list.setAdapter(rows);
        page.findViewById(R.id.select_top_up_method_cancel).setOnClickListener(v -> closeButton.onClick.run());
    }

    /** A text of the page. */
    public static final class Text {
        public String text;

        public void setText(String text) {
            this.text = text;
        }
    }

    /** A button of the page: what its clicks run. */
    public static final class Button {
        public Runnable onClick;

        public void setOnClick(Runnable onClick) {
            this.onClick = onClick;
        }
    }

    /** The rows of the list: a method's name; tapping it chooses it. */
    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_up_method_item, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopUpMethod method = methods.get(position);
            ((TextView) holder.itemView.findViewById(R.id.method_name)).setText(names.apply(method));
            holder.itemView.setOnClickListener(v -> actions.onNext(new TopUpAction(TopUpActionKind.SELECT_METHOD, method)));
        }

        @Override
        public int getItemCount() {
            return methods.size();
        }
    }
}
