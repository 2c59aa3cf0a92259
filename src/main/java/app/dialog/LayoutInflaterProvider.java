/*
 * Declares one source of a LayoutInflater; both ActionListDialog constructors take one.
 */
package app.dialog;

import android.view.LayoutInflater;

public interface LayoutInflaterProvider {
    LayoutInflater getLayoutInflater();
}
