package com.google.android.material.datepicker;

/**
 * A date picker dialog whose current selection can be read when the user confirms it.
 */
public interface n_2 {

    /**
     * The selection shown in the picker, or null when nothing is selected.
     */
    Object B0();
}
