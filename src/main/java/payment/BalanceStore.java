package payment;

import android.content.SharedPreferences;

import finance.Balance;

/**
 * Keeps the last known balance amounts on the device. A balance is kept under its key as three
 * entries: the amount, its currency code and whether it is below the minimum.
 */
public final class BalanceStore {
    public final SharedPreferences prefs;

    public BalanceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** A balance without an amount or currency keeps only its low flag. */
    public void putBalance(String key, Balance balance) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key + ".low", balance.low);
        if (balance.amount != null && balance.amount.amount != null && balance.amount.currency != null) {
            editor.putLong(key + ".amount", balance.amount.amount);
            editor.putInt(key + ".currency", balance.amount.currency.code);
        } else {
            editor.remove(key + ".amount").remove(key + ".currency");
        }
        editor.apply();
    }
}
