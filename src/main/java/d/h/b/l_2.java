package d.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * Builds a notification for a channel: the small icon and time go straight into r, the content
 * intent into f and the priority into i; the setters return this builder and a() makes the
 * notification.
 */
public final class l_2 {
    public final Context context;
    public final String channelId;
    /** Holds the icon, the time and the flags set so far. */
    public final Notification r = new Notification();
    /** The intent started when the notification is tapped. */
    public PendingIntent f;
    /** The priority, from -2 (minimum) to 2 (maximum). */
    public int i;
    public CharSequence title;
    public CharSequence text;
    public Uri sound;
    public int defaults;

    public l_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        r.when = System.currentTimeMillis();
    }

    /** Sets the title. */
    public l_2 d(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Sets the text below the title. */
    public l_2 c(CharSequence text) {
        this.text = text;
        return this;
    }

    /** Sets the sound; null for none. */
    public l_2 h(Uri sound) {
        this.sound = sound;
        return this;
    }

    /** Sets which system defaults (sound, vibration, lights) apply; 0 for none. */
    public l_2 e(int defaults) {
        this.defaults = defaults;
        return this;
    }

    /** Sets or clears a Notification flag, such as FLAG_ONGOING_EVENT. */
    public l_2 f(int flag, boolean set) {
        if (set) {
            r.flags |= flag;
        } else {
            r.flags &= ~flag;
        }
        return this;
    }

    /** Builds the notification from what was set. */
    public Notification a() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(r.icon)
                .setWhen(r.when)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(f)
                .setSound(sound)
                .setDefaults(defaults)
                .setPriority(i)
                .setOngoing((r.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Notification notification = builder.build();
        notification.flags |= r.flags;
        return notification;
    }
}
