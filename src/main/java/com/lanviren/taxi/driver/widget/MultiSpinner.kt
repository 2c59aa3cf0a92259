/*
 * Spinner that opens a multi-choice dialog and shows the chosen items as one comma-joined string.
 * All of its state lives in the MultiSelectAdapter held in selection: source is the items, extra
 * the checked flags in matching order, list the chosen items, and queue the labels. performClick
 * opens the dialog. Cancelling it, which detach also does, runs syncSelection to rebuild list and
 * the text, then reports the items to selectedListener.
 */
package com.lanviren.taxi.driver.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

import express.libya.driver.R

import taxi.options.TaxiOptionLabels

import app.widget.MultiSelectAdapter

import spinner.ConfirmClickListener
import spinner.SelectionAdapter
import spinner.SelectionClickListener
import spinner.SelectionListener

open class MultiSpinner(
    context: Context,
    attrs: AttributeSet?
) : AppCompatSpinner(context, attrs), DialogInterface.OnCancelListener {
    @JvmField
    var dialog: AlertDialog? = null
    @JvmField
    var selection: MultiSelectAdapter? = null
    @JvmField
    var selectedCount = 0
    @JvmField
    var selectedListener: SelectionListener? = null
    // Text shown while nothing is selected.
    @JvmField
    var prompt: String? = null
    // Colour of the prompt text while nothing is selected; null keeps the normal text colour.
    @JvmField
    var emptyTextColor: Int? = null

    fun setSelectedListener(l: SelectionListener?) {
        this.selectedListener = l
    }

    /**
     * Rebuilds list in source order from the flags. For example, source [A, B, C] with flags
     * [true, false, true] gives [A, C]. Indexing source throws if the flags array is longer than
     * source.
     */
    fun syncSelection() {
        val select = selection
        if (select != null) {
            val selected = select.extra as BooleanArray
            val list = select.list as ArrayList<Any?>?
            list?.clear()
            for (i in selected.indices) {
                if (selected[i] && list != null) {
                    list.add((select.source as Array<Any?>)[i])
                }
            }
        }
        updateDisplayText()
    }

    /**
     * The text is shown by replacing the adapter with a one-item SelectionAdapter. A text that
     * resolves to null becomes an empty string.
     */
    fun updateDisplayText() {
        var text: String? = null
        if (selection != null) {
            val list = selection!!.list as ArrayList<*>?
            val multiSpinner = selection!!.name as MultiSpinner
            // The prompt takes priority only while it is set and list is null or empty; otherwise
            // the labels are joined with commas.
            text = if (multiSpinner.prompt != null && (list == null || list.isEmpty())) {
                multiSpinner.prompt
            } else if (list != null) {
                val labels = selection!!.queue as TaxiOptionLabels
                val sb = StringBuilder()
                for (item in list) {
                    if (sb.isNotEmpty()) {
                        sb.append(", ")
                    }
                    sb.append(labels.getOptionLabel(item))
                }
                sb.toString()
            } else {
                null
            }
        }
        if (text == null) {
            text = ""
        }
        setAdapter(
            SelectionAdapter(
                text!!, this, context, arrayOf(
                    text
                )
            )
        )
    }

    fun getSelectedItems(): List<*>? {
        return if (selection == null) null else selection!!.list as ArrayList<*>?
    }

    override fun onCancel(dialog: DialogInterface?) {
        syncSelection()
        if (selectedListener != null) {
            selectedListener!!.onItemsSelected(getSelectedItems())
        }
        // Clearing dialog here keeps onDetachedFromWindow from cancelling an already closed
        // dialog.
        this.dialog = null
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach closes the dialog and, through onCancel, still syncs the selection
        // and notifies the listener.
        dialog?.cancel()
        super.onDetachedFromWindow()
    }

    override fun performClick(): Boolean {
        // With no selection, the click is consumed and no dialog opens.
        if (selection == null) {
            return true
        }
        val items = selection!!.source as Array<Any?>
        val displayItems = arrayOfNulls<CharSequence>(items.size)
        for (i in items.indices) {
            // Every item must be non-null, or the !! throws. An item with no label falls back to
            // its toString.
            var name: CharSequence? = (selection!!.queue as TaxiOptionLabels).getOptionLabel(items[i]!!)
            if (name == null) {
                name = items[i].toString()
            }
            displayItems[i] = name
        }
        dialog = AlertDialog.Builder(context, R.style.MultiSpinnerDialogTheme)
            .setTitle(getPrompt())
            .setMultiChoiceItems(
                displayItems, selection!!.extra as BooleanArray,
                SelectionClickListener(selection!!)
            )
            .setPositiveButton(android.R.string.ok, ConfirmClickListener(0))
            .setOnCancelListener(this)
            .show()
        return true
    }
}
