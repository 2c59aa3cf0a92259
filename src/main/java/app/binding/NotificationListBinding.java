package app.binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.bus.TypedEvent;
import app.event.MessageWrapperEvent;
import app.event.NotificationListEvent;
import app.notification.Notification;
import app.presentation.view.NotificationViewHolder;
import app.viewstate.NotificationListAction;
import app.widgets.ClickButton;
import app.widgets.IconButton;
import app.widgets.ViewProperty;
import express.libya.driver.R;
import java.util.ArrayList;
import java.util.List;

/**
 * The model of the notification centre's page: its toolbar button, title image, subtitle, the
 * button under the list and the text shown while the list is empty; notifications (newest first)
 * and progress follow what the hosting presenter tells the page. Bound to the page, the subtitle
 * heads it, the list shows the notifications, a tapped one goes to the presenter
 * (SELECT_NOTIFICATION), and the empty text shows while there are none.
 */
public final class NotificationListBinding extends ui.Presenter {
    public final IconButton toolbar = new IconButton();
    public final ViewProperty title = new ViewProperty();
    public final ViewProperty subtitle = new ViewProperty();
    public final ClickButton actionButton = new ClickButton();
    public final ViewProperty emptyText = new ViewProperty();
    public final ViewProperty notifications = new ViewProperty(new ArrayList<>());
    public final ViewProperty progress = new ViewProperty(Boolean.FALSE);

    public NotificationListBinding(ui.AttachHost controller) {
        super(controller);
    }

    /** A change the hosting presenter sent (NotificationListAction with its value). */
    public void show(TypedEvent change) {
        if (change.type == NotificationListAction.SHOW_NOTIFICATIONS) {
            notifications.setValue(change.payload);
        } else if (change.type == NotificationListAction.SHOW_PROGRESS) {
            progress.setValue(change.payload);
        }
    }

    @Override
    public void onBind(Object view) {
        super.onBind(view);
        Activity page = (Activity) view;
        RecyclerView list = page.findViewById(R.id.notifications_list);
        android.widget.TextView empty = page.findViewById(R.id.notifications_placeholder_text);
        View progressView = page.findViewById(R.id.progress);
        ((android.widget.TextView) page.findViewById(R.id.page_title)).setText(subtitle.value == null ? null : String.valueOf(subtitle.value));
        Rows rows = new Rows();
        list.setLayoutManager(new LinearLayoutManager(page));
        list.setAdapter(rows);
        notifications.listener = value -> {
            rows.items = new ArrayList<>((java.util.Collection<Notification>) value);
            rows.notifyDataSetChanged();
            empty.setText(rows.items.isEmpty() && emptyText.value != null ? String.valueOf(emptyText.value) : "");
        };
        progress.listener = value -> progressView.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
        notifications.setValue(notifications.value);
        progress.setValue(progress.value);
    }

    @Override
    public void onUnbind(Object view) {
        notifications.listener = null;
        progress.listener = null;
        super.onUnbind(view);
    }

    /** The rows of the list: a notification's date and title, and "new" while it is unread. */
    private final class Rows extends RecyclerView.Adapter<NotificationViewHolder> {
        List<Notification> items = new ArrayList<>();
        // guess: the row's date view (NotificationViewHolder.dateView) shows the day the notification was sent.
        final java.text.DateFormat dates = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notifications_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, int position) {
            Notification notification = items.get(position);
            holder.getTitleView().setText(notification.title);
            holder.getDateView().setText(dates.format(notification.timestamp));
            holder.getStatusView().setText(notification.isRead ? "" : holder.itemView.getContext().getString(R.string.SideMenu_Label_New));
            holder.itemView.setOnClickListener(v -> ((ui.ViewEventSink) controller)
                    .sendViewEvent(new MessageWrapperEvent(NotificationListEvent.SELECT_NOTIFICATION, notification)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
