/*
 * Plays one looping alert at a time. A process-wide instance maps each of two sound types to a
 * ringtone loaded from the app's raw resources. play and stop share the currentSound field to know
 * what is sounding. play silences any other sound, then starts the requested ringtone together
 * with a repeating vibration, and stop ends both.
 */
package app.misc;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import java.util.HashMap;

import app.format.CardFormatter;

import sound.SoundType;

public final class AndroidSoundManager {
    public static volatile AndroidSoundManager instance;
    /**
     * Alternating off/on durations in milliseconds, starting with a zero delay. It is passed with
     * repeat index 0, so the whole pattern loops until vibrator.cancel() runs in stop.
     */
    public static final long[] vibrationPattern = {0, 100, 300, 200, 300, 300, 300, 400};
    public final CardFormatter log = CardFormatter.forClass(AndroidSoundManager.class);
    public final HashMap<SoundType, Ringtone> ringtones = new HashMap<>();
    public final Vibrator vibrator;
    public SoundType currentSound;

    /**
     * Double-checked locking on the volatile field means only the first caller's context builds
     * the instance, and contexts from later calls are ignored.
     */
    public static AndroidSoundManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AndroidSoundManager.class) {
                if (instance == null) {
                    instance = new AndroidSoundManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each ringtone is resolved from an android.resource URI built from the package name. If
     * getRingtone returns null, the map stores null, and play and stop then log a warning instead
     * of sounding.
     */
    public AndroidSoundManager(Context context) {
        String packageName = context.getPackageName();
        Uri uri1 = Uri.parse("android.resource://" + packageName + "/raw/asap_booking_long");
        Ringtone ringtone1 = RingtoneManager.getRingtone(context, uri1);
        ringtones.put(SoundType.INSTANT_BOOKING, ringtone1);

        Uri uri2 = Uri.parse("android.resource://" + packageName + "/raw/pre_booking_long");
        Ringtone ringtone2 = RingtoneManager.getRingtone(context, uri2);
        ringtones.put(SoundType.PRE_BOOKING, ringtone2);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void play(SoundType soundType) {
        // Asking for the sound that is already current does nothing, so repeated calls do not
        // restart it. A null soundType throws NullPointerException here.
        if (!soundType.equals(currentSound)) {
            stop();
            currentSound = soundType;
            Ringtone ringtone = ringtones.get(soundType);
            if (ringtone != null) {
                try {
                    // Playback errors are only logged, so the vibration below still starts.
                    ringtone.play();
                } catch (Throwable e) {
                    log.error("AndroidSoundManager.play() error.", e);
                }
            } else {
                String errorMessage = "AndroidSoundManager.play(): ringtone is null, soundType = " + soundType;
                log.warn(errorMessage);
            }
            vibrator.vibrate(vibrationPattern, 0);
        }
    }

    public void stop() {
        // With nothing current, stop leaves the vibrator untouched, so calling it twice is
        // harmless.
        if (currentSound != null) {
            Ringtone ringtone = ringtones.get(currentSound);
            if (ringtone != null) {
                ringtone.stop();
            } else {
                String errorMessage = "AndroidSoundManager.stop(): ringtone is null, soundType = " + currentSound;
                log.warn(errorMessage);
            }
            currentSound = null;
            vibrator.cancel();
        }
    }
}
