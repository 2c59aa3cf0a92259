/*
 * Device-check helpers. addCheckResult turns a name and a value into a prefixed Attribute and
 * appends it to a list the caller supplies. getAppStandbyBucket2 reads the app's standby bucket
 * from UsageStatsManager once and caches it in a static field that every caller shares.
 */
package app.device;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

import app.diagnostics.LogLevel;
import app.format.CardFormatter;
import app.model.Attribute;
import app.money.StringTrimmer;

public abstract class DeviceChecks {
    public static final CardFormatter logger = CardFormatter.forClass(DeviceChecks.class);
    // Integer.MIN_VALUE means "not detected yet", null means "not available"
    public static Integer cachedBucket = Integer.MIN_VALUE;

    /**
     * Values that StringTrimmer.isNotEmpty rejects after trimming are dropped and nothing is
     * added. For example, ROOTED with "true" adds Attribute("ANDROID_ROOTED", "true").
     */
    public static void addCheckResult(String paramName, String paramValue, List results) {
        String sanitizedValue = StringTrimmer.trim(paramValue);
        if (StringTrimmer.isNotEmpty(sanitizedValue)) {
            results.add(new Attribute("ANDROID_".concat(paramName), sanitizedValue));
        }
    }

    public static Integer getAppStandbyBucket2(Context context) {
        // Detection runs only while the sentinel is held. Once the cache holds a real bucket or
        // null, later calls return it without touching the system service, so a failed detection
        // is not tried again.
        if (cachedBucket != null && cachedBucket.intValue() == Integer.MIN_VALUE) {
            // getAppStandbyBucket exists only from API 28 on, so older devices cache null straight
            // away.
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
                    cachedBucket = Integer.valueOf(usageStatsManager.getAppStandbyBucket());
                } catch (Exception ex) {
                    logger.log(LogLevel.DEBUG, ex, "Exception during detecting app's standby bucket");
                    cachedBucket = null;
                }
            } else {
                cachedBucket = null;
            }
        }
        return cachedBucket;
    }
}
