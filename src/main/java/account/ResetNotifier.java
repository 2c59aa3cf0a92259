package account;

import subjects.EventStream;

/**
 * Tells the stores that hold per-account data when that data must be dropped (sign-out, account
 * switch). Each emission of resets() is one reset.
 */
public interface ResetNotifier {
    EventStream resets();
}
