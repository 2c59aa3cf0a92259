/*
 * Holds the offer push state: a Config flag, the Pushes that post and record local notifications,
 * and a ListenerRegistry. Pushes.show posts one notification per tag and records it. getActive
 * checks that record against what the system still shows, so pushes that are no longer shown drop
 * out.
 */
package offerdata;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import app.listeners.ListenerRegistry;
import booking.PushMessage;
import express.libya.driver.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the offer pushes need: the local pushes shown for offers, whether they are on, and the
 * listeners that follow the offers.
 */
public final class OfferStore {

    /** Whether the app shows local pushes for offers. */
    public static final class Config {
        public boolean enabled = true;
    }

    /** The local pushes the app shows itself, by tag. */
    public static final class Pushes {
        static final String CHANNEL_ID = "channel_offers";
        /**
         * Every push uses this one id and only the tag tells them apart, so (tag, id) names one
         * notification, and getActive finds this store's notifications by the id.
         */
        static final int NOTIFICATION_ID = 7301;

        private final Context context;
        private final Map<String, PushMessage> shown = new LinkedHashMap<>();

        public Pushes(Context context) {
            this.context = context;
        }

        /** Shows the push; a push with the same tag takes its place. A tap opens the app with its data. */
        public synchronized void show(PushMessage push) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Notification channels exist only from API 26; the channel is created on each call,
            // before notify, so it is there for the first push.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            }
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // When the package has no launch intent, an empty intent is used so the data extras
            // still have somewhere to go.
            if (intent == null) {
                intent = new Intent();
            }
            if (push.data != null) {
                for (Map.Entry<String, String> entry : push.data.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            // The request code is the tag's hash, or 0 for a null tag, so different tags get
            // separate pending intents; FLAG_UPDATE_CURRENT puts the new extras on a pending
            // intent that already matches.
            PendingIntent tap = PendingIntent.getActivity(context, push.tag != null ? push.tag.hashCode() : 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification_normal)
                    .setContentTitle(push.title)
                    .setContentText(push.text)
                    .setContentIntent(tap)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .build();
            manager.notify(push.tag, NOTIFICATION_ID, notification);
            // Putting a tag that is already there keeps its first position in the LinkedHashMap,
            // so getActive lists pushes in the order their tags first appeared.
            shown.put(push.tag, push);
        }

        /** The pushes shown that are still in the notification shade. */
        public synchronized List<PushMessage> getActive() {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            Set<String> activeTags = new HashSet<>();
            for (StatusBarNotification notification : manager.getActiveNotifications()) {
                if (notification.getId() == NOTIFICATION_ID) {
                    activeTags.add(notification.getTag());
                }
            }
            // Drops the recorded tags whose notification is gone, for example one auto-cancelled
            // by a tap; a null tag stays only while a null-tagged notification with this id is
            // active.
            shown.keySet().retainAll(activeTags);
            return new ArrayList<>(shown.values());
        }
    }

    public final Config config = new Config();
    public final Pushes pushes;
    public final ListenerRegistry listeners = new ListenerRegistry();

    public OfferStore(Context context) {
        this.pushes = new Pushes(context);
    }
}
