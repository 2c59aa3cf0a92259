package com.lanviren.taxi.driver.platform.plugin.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import app.driver.state.TaskDispatcher;
import app.format.CardFormatter;
import app.logging.LogLevel;

import express.libya.driver.R;

/**
 * Keeps the app in the foreground with an ongoing notification and holds a partial wake lock from
 * onCreate until onDestroy. Once created it starts the app's service plugin (TaskDispatcher kind
 * 23), which gets the intent the service was last started with.
 */
public class ForegroundNotificationService extends Service {

	public static Service instance = null;
	public static final CardFormatter logger = CardFormatter.getLogger(ForegroundNotificationService.class);
	public PowerManager.WakeLock wakeLock;
	public Intent contentIntent;
	public Intent startIntent;

	/** What the service plugin starts with: the intent the service was last started with, or null. */
	public Intent notificationArgument() {
		return startIntent;
	}

	/** The intent the notification opens: the app's launch intent, made once. */
	public Intent contentIntent() {
		if (contentIntent == null) {
			contentIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		}
		return contentIntent;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		logger.log(LogLevel.INFO, null, "ForegroundNotificationService onCreate");

		ForegroundNotificationService.instance = this;
		// On API 26 and later the service goes to the foreground at once with a "connecting"
		// notification. On older versions nothing is posted here; onStartCommand posts it on every
		// version when it gets an intent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "channel_status_change");
			notification.setSmallIcon(R.drawable.ic_notification_normal);
			notification.setContentTitle(getApplicationInfo().loadLabel(getPackageManager()).toString());
			notification.setContentText(getResources().getString(R.string.Launcher_Connecting));
			notification.setContentIntent(PendingIntent.getActivity(this, -1, contentIntent(), PendingIntent.FLAG_IMMUTABLE));
			notification.setWhen(System.currentTimeMillis());
			notification.setSound(null);
			notification.setDefaults(0);
			notification.setOngoing(true);
			notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
			// Notification id 1 is also used in onStartCommand, so that later call replaces this
			// notification.
			this.startForeground(1, notification.build());
		}

		// The service plugin is started once the service is set up, on the main thread.
		new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, 23));

		// Release a wake lock that is still held
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}

		// Create a new wake lock
		PowerManager mgr = (PowerManager)getSystemService(POWER_SERVICE);
		// A partial wake lock keeps the CPU running while the screen is off. It is acquired
		// without a timeout and stays held until onDestroy releases it.
		wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ForegroundNotificationService.class.getName());
		wakeLock.acquire();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Release the wake lock
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent comes from the system restarting the sticky service. The notification is
		// then left as it was. Both branches return START_STICKY, so the service is restarted
		// after being killed.
		if (intent != null) {
			logger.log(LogLevel.INFO, null, "ForegroundNotificationService onStartCommand");
			String notificationTitle = intent.getStringExtra("notificationTitle");
			String notificationText = intent.getStringExtra("notificationText");
			// If the extra is missing, the icon id falls back to -1.
			int notificationIconId = intent.getIntExtra("notificationIconId", -1);
			startIntent = intent;
			NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "channel_status_change");
			notification.setSmallIcon(notificationIconId);
			notification.setContentTitle(notificationTitle);
			notification.setContentText(notificationText);
			notification.setContentIntent(PendingIntent.getActivity(this, -1, contentIntent(), PendingIntent.FLAG_IMMUTABLE));
			notification.setWhen(System.currentTimeMillis());
			notification.setSound(null);
			notification.setDefaults(0);
			notification.setOngoing(true);
			notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
			this.startForeground(1, notification.build());
			logger.log(LogLevel.INFO, null, "ForegroundNotificationService started");
			return START_STICKY;
		} else {
			logger.logWarning("ForegroundNotificationService onStartCommand with null intent. Probably app service was restarted by system.");
			return START_STICKY;
		}
	}

	@Override
	public IBinder onBind(Intent intent) { return null; }
}
