/*
 * Fixed flag set whose answers depend only on mode: 0 is enabled and resolves to FIRST, 1 is
 * disabled and resolves to SECOND, and any other mode is neither enabled nor disabled yet still
 * resolves to FIRST.
 */
package app.flags;

import flags.FlagSet;
import flags.Resolution;

public final class BooleanStateFlags implements FlagSet {
    public final int mode;

    public BooleanStateFlags(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean isEnabled() {
        switch (this.mode) {
            case 0 -> {
                return true;
            }
            case 1 -> {
                return false;
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    public final boolean isDisabled() {
        switch (this.mode) {
            case 0 -> {
                return false;
            }
            case 1 -> {
                return true;
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    public final boolean isPending() {
        // No mode is ever pending.
        switch (this.mode) {
            case 0 -> {
                return false;
            }
            case 1 -> {
                return false;
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * pollIntervalSeconds is ignored; the result depends on mode alone.
     */
    @Override
    public final Resolution resolve(int pollIntervalSeconds) {
        switch (this.mode) {
            case 0 -> {
                return Resolution.FIRST;
            }
            case 1 -> {
                return Resolution.SECOND;
            }
            default -> {
                return Resolution.FIRST;
            }
        }
    }
}
