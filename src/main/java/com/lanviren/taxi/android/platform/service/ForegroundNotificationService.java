package com.lanviren.taxi.android.platform.service;

import a.d.a.d.e.e_2;
import a.f.e.a.d.c.a_2;
import a.f.e.a.d.c.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.lanviren.core.log.Logger;

import d.h.b.l_2;

import express.libya.driver.R;

import platform.core.mobile.common.services.PlayServicesSupport;
import platform.core.shared.logging.Logs;
import platform.core.ui.base.context.Components;
import platform.extras.util.ViewExtsKt;

/**
 * Keeps the app in the foreground with an ongoing notification and holds a partial wake lock from
 * onCreate until onDestroy.
 */
public class ForegroundNotificationService extends Service {

	public static Service instance = null;
	public static final Logger logger = Logs.forClass(ForegroundNotificationService.class);
	public PowerManager.WakeLock wakeLock;
	public Intent contentIntent;

	@Override
	public void onCreate() {
		super.onCreate();

		logger.logInfo("ForegroundNotificationService onCreate");

		ForegroundNotificationService.instance = this;
		// On API 26 and later the service goes to the foreground at once with a "connecting"
		// notification. On older versions nothing is posted here; onStartCommand posts it on every
		// version when it gets an intent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			l_2 notification = new l_2(this, "channel_status_change");
			contentIntent = ViewExtsKt.getOrCreate(contentIntent, new a_2(this));
			notification.r.icon = R.drawable.ic_notification_normal;
			notification.d(getApplicationInfo().loadLabel(getPackageManager()).toString());
			notification.c(getResources().getString(R.string.Launcher_Connecting));
			notification.f = PendingIntent.getActivity(this, -1, contentIntent, 0);
			notification.r.when = System.currentTimeMillis();
			notification.h(null);
			notification.e(0);
			notification.f(Notification.FLAG_ONGOING_EVENT, true);
			notification.i = 0;
			// Notification id 1 is also used in onStartCommand, so that later call replaces this
			// notification.
			this.startForeground(1, notification.a());
		}

		// Play services support is initialised only when this check returns 0.
		if (e_2.e.b(this, a.d.a.d.e.f_2.a_5) == 0) {
			PlayServicesSupport.delegate.initialize();
		}
		new Handler().post(new b(this));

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
		Components.get(this).services().release(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent comes from the system restarting the sticky service. The notification is
		// then left as it was. Both branches return START_STICKY, so the service is restarted
		// after being killed.
		if (intent != null) {
			logger.logInfo("ForegroundNotificationService onStartCommand");
			String notificationTitle = intent.getStringExtra("notificationTitle");
			String notificationText = intent.getStringExtra("notificationText");
			// If the extra is missing, the icon id falls back to -1.
			int notificationIconId = intent.getIntExtra("notificationIconId", -1);
			l_2 notification = new l_2(this, "channel_status_change");
			contentIntent = ViewExtsKt.getOrCreate(contentIntent, new a_2(this));
			notification.r.icon = notificationIconId;
			notification.d(notificationTitle);
			notification.c(notificationText);
			notification.f = PendingIntent.getActivity(this, -1, contentIntent, 0);
			notification.r.when = System.currentTimeMillis();
			notification.h(null);
			notification.e(0);
			notification.f(Notification.FLAG_ONGOING_EVENT, true);
			notification.i = 0;
			this.startForeground(1, notification.a());
			logger.logInfo("ForegroundNotificationService started");
			return START_STICKY;
		} else {
			logger.logWarning("ForegroundNotificationService onStartCommand with null intent. Probably app service was restarted by system.");
			return START_STICKY;
		}
	}

	@Override
	public IBinder onBind(Intent intent) { return null; }
}
