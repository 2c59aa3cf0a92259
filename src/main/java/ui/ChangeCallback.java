/*
 * Notified by ValueProperty.setValue only after the stored value actually changes.
 */
package ui;

public interface ChangeCallback {
    void onChanged();
}
