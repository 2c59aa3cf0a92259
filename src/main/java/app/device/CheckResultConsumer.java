/*
 * Records a Boolean device-check outcome in a shared list through DeviceChecks.addCheckResult. The
 * name is EMULATOR when kind is 0 and ROOTED for any other kind.
 */
package app.device;

import java.util.List;
import java.util.function.Consumer;

public final class CheckResultConsumer implements Consumer {
    // 0 reports the emulator check, anything else the root check
    public final int kind;
    public final List results;

    public CheckResultConsumer(int i, List list) {
        this.kind = i;
        this.results = list;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // A non-Boolean argument throws ClassCastException here, and a null one throws
        // NullPointerException at booleanValue().
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                // The value is stored as the text "true" or "false", and addCheckResult prefixes
                // the name, so the entry is named ANDROID_EMULATOR.
                DeviceChecks.addCheckResult("EMULATOR", String.valueOf(bool.booleanValue()), this.results);
                return;
            default:
                DeviceChecks.addCheckResult("ROOTED", String.valueOf(bool.booleanValue()), this.results);
                return;
        }
    }
}
