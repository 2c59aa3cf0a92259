/*
 * Runs a screen for finding the recipient of a credit transfer and hands its widgets to a
 * RecipientSearchContract presenter through accessor methods, which return wrappers built in
 * onCreate. A phone number can also be picked from the device contacts; the picked number goes to
 * the presenter as a PhoneNumberSelected event. A tap on the search type row opens or closes a
 * panel of search types, using a fade only while the activity is started. The recipient list keeps
 * no data of its own and asks the presenter for its current recipients each time it counts or
 * binds rows.
 */
package com.lanviren.taxi.newdriver.view.account.transfer

import common.platform.core.ui.controls.Actionable
import common.platform.core.ui.controls.Enableable
import common.platform.core.ui.controls.FormField
import common.platform.core.ui.controls.SelectorView
import common.platform.core.ui.controls.TextOutput
import common.platform.core.data.ItemSource
import common.platform.android.ui.decoration.ListDividerDecoration
import common.platform.android.ui.click.SafeClickListener
import common.platform.android.ui.wrappers.ButtonWrapper
import common.platform.android.ui.wrappers.Navigator
import common.platform.android.ui.wrappers.ProgressViewWrapper
import common.platform.android.ui.wrappers.Selector
import common.platform.android.ui.wrappers.TextInputWrapper
import common.platform.android.ui.wrappers.TextViewWrapper
import common.platform.app.base.activity.PresenterActivity
import common.platform.app.base.utils.ActivityHelper
import common.platform.app.base.utils.AnimationEndListener
import common.platform.app.base.utils.SetVisibilityRunnable
import common.platform.app.presentation.screens.TimeSelectPresenter
import common.platform.app.presentation.screens.TimeSelectRouter
import common.platform.app.layout.ActivityLayoutHelper
import common.platform.app.driver.contracts.account.transfer.RecipientSearchContract
import common.platform.app.driver.views.account.transfer.PhoneNumberSelected
import common.platform.app.driver.views.account.transfer.RecipientClickListener
import common.platform.app.driver.views.account.transfer.SearchTypeToggleListener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import express.libya.driver.R

class DriverRecipientSearchActivity : PresenterActivity<TimeSelectPresenter, TimeSelectRouter, RecipientSearchContract.Presenter>(), RecipientSearchContract {

    /**
     * Set only in SearchTypeSelector.onSelected to the last non-null value chosen, and read there
     * to pick the keyboard type; starts at 0.
     */
    var searchInputType: Int = 0
    /**
     * True between onStart and onStop; setSearchTypeExpanded reads it to fade the panel only while
     * the screen is showing, and otherwise sets visibility at once.
     */
    var isStarted: Boolean = false

    lateinit var navigator: Navigator
    lateinit var searchTypeArrow: View
    lateinit var searchTypePanel: View
    lateinit var searchTypeSelector: Selector
    lateinit var queryEdit: EditText
    lateinit var queryEditHelper: TextInputWrapper
    lateinit var queryHintView: TextViewWrapper<TextView>
    lateinit var searchProgressView: Enableable
    lateinit var searchIconView: Enableable
    lateinit var contactsButton: ButtonWrapper<View>
    lateinit var resultHintView: TextViewWrapper<TextView>
    lateinit var recipientsProgressView: Enableable
    lateinit var recipientsList: RecyclerView

    /**
     * Read from resources in onCreate and stays 0 before that; it replaces the duration of both
     * panel fades.
     */
    var fadeDuration: Int = 0
    /**
     * Built with the activity, before onCreate, which works because it reads recipients from the
     * presenter only when the list asks for them.
     */
    var recipientAdapter = RecipientAdapter()
    /**
     * Tinted in onCreate; as a lateinit property, reading it earlier throws.
     */
    lateinit var checkIcon: Drawable

    /**
     * Both colors are resolved in onCreate and are 0 until then.
     */
    var textBlackColor: Int = 0
    var buttonTextColor: Int = 0

    companion object {
        const val DEFAULT_SEARCH_TYPE = 0
    }

    /**
     * This and the accessors below return wrappers assigned in onCreate, so a presenter calling
     * them before onCreate gets an exception from the uninitialized lateinit property.
     */
    override fun queryField(): FormField {
        return queryEditHelper
    }

    override fun queryHint(): TextOutput {
        return queryHintView
    }

    override fun contactsAction(): Actionable {
        return contactsButton
    }

    /**
     * The phone content type limits the picker to phone entries, so the returned Uri points at a
     * row that has a NUMBER column; request code 13 must match the check in onActivityResult.
     */
    override fun openContacts() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(Uri.parse("content://contacts"), ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
        startActivityForResult(intent, 13)
    }

    /**
     * The data change notice comes first, so every row is rebound from the presenter's current
     * recipients before the list call that follows.
     */
    override fun scrollRecipientsToTop() {
        recipientAdapter.notifyDataSetChanged()
        recipientsList.l0(0)
    }

    override fun resultHint(): TextOutput {
        return resultHintView
    }

    override fun recipientsProgress(): Enableable {
        return recipientsProgressView
    }

    override fun searchTypeSelectorView(): SelectorView {
        return searchTypeSelector
    }

    override fun searchProgress(): Enableable {
        return searchProgressView
    }

    override fun searchIcon(): Enableable {
        return searchIconView
    }

    override fun navigationAction(): Actionable {
        return navigator
    }

    /**
     * Acts only when the request code is 13 and the result is OK, so a cancelled pick, which does
     * not return RESULT_OK, is ignored; a null cursor or an empty result also does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 13) {
            val contactData = data!!.data!!
            val cr = contentResolver
            // Only the NUMBER column is requested, and only the first row is read.
            val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val c = cr.query(contactData, columns, null, null, null)
            if (c != null) {
                if (c.moveToFirst()) {
                    val phone = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // The cursor is closed in both branches so that no path leaves it open.
                    c.close()
                    // If no presenter is attached, ifPresent drops the picked number.
                    presenterOptional().ifPresent(PhoneNumberSelected(phone))
                } else {
                    c.close()
                }
            }
        }
    }

    /**
     * The content layout must be set before any findViewById below, and each wrapper is built only
     * after its view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityLayoutHelper.setContentLayout(this, R.layout.credit_transfer_recipient_search)
        ActivityHelper.setUpActionBar(this)

        L4().n(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_header_back_arrow_white)

        // For example, a value of 300 in the integer resource makes each panel fade last 300 ms,
        // whatever the animation files say.
        fadeDuration = resources.getInteger(R.integer.fade_animation_duration)
        checkIcon = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.ic_check_white)!!)
        DrawableCompat.setTint(checkIcon, ContextCompat.getColor(this, R.color.driver_recipient_search_check_icon))
        textBlackColor = ContextCompat.getColor(this, R.color.text_black)
        buttonTextColor = ContextCompat.getColor(this, R.color.text_button)

        // Both system back and the toolbar home arrow go through this navigator.
        navigator = Navigator()

        searchTypePanel = findViewById(R.id.recipient_search_search_type_selector)
        // The whole container, not only the arrow, takes the tap; the listener receives this
        // activity.
        findViewById<View>(R.id.recipient_search_search_type_container).setOnClickListener(SearchTypeToggleListener(this))
        searchTypeArrow = findViewById(R.id.recipient_search_search_type_arrow)
        val searchTypeAdapter = SearchTypeAdapter()
        // The same adapter instance backs the selector and the searchTypes list, so the notice in
        // onSelected redraws the list the user sees.
        searchTypeSelector = SearchTypeSelector(this, R.id.recipient_search_search_type, searchTypeAdapter)
        val searchTypes = findViewById<RecyclerView>(R.id.recipient_search_search_types)
        searchTypes.layoutManager = LinearLayoutManager(this)
        searchTypes.g(ListDividerDecoration(this))
        searchTypes.adapter = searchTypeAdapter

        queryHintView = TextViewWrapper(this, R.id.recipient_search_query_hint)
        searchProgressView = ProgressViewWrapper<View>(this, R.id.recipient_search_request_progress)
        searchIconView = ProgressViewWrapper<View>(this, R.id.recipient_search_request_search_icon)
        queryEdit = findViewById(R.id.recipient_search_query_edit)
        queryEditHelper = TextInputWrapper(queryEdit)
        contactsButton = ButtonWrapper(this, R.id.recipient_search_contacts_button)
        resultHintView = TextViewWrapper(this, R.id.recipient_search_result_hint)
        recipientsProgressView = ProgressViewWrapper<View>(this, R.id.recipient_search_recipients)
        recipientsList = findViewById(R.id.recipient_search_recipients)
        recipientsList.layoutManager = LinearLayoutManager(this)
        recipientsList.g(ListDividerDecoration(this))
        recipientsList.adapter = recipientAdapter

        // Hide the keyboard as soon as the user starts scrolling the results
        recipientsList.h(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    ActivityHelper.hideKeyboard(this@DriverRecipientSearchActivity, queryEdit)
                }
            }
        })

    }

    /**
     * Back is handed to the navigator instead of super, so this method never finishes the activity
     * itself.
     */
    override fun onBackPressed() {
        navigator.back()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar home arrow takes the same path as system back and consumes the event; other
        // items fall through to super.
        if (id == android.R.id.home) {
            navigator.back()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    /**
     * The arrow flips in both cases, whether the activity is started or not. When opening, the
     * panel becomes VISIBLE before its fade-in so the animation can be drawn, and the animation is
     * cleared when it ends. When closing, the panel stays visible during the fade-out and becomes
     * GONE only when the animation ends. While the activity is stopped, visibility changes at once
     * with no fade.
     */
    fun setSearchTypeExpanded(isExpanded: Boolean) {
        searchTypeArrow.startAnimation(AnimationUtils.loadAnimation(searchTypeArrow.context, if (isExpanded) R.anim.flip_down_up_counter_clockwise else R.anim.flip_up_down_clockwise))
        if (isExpanded) {
            // The property is copied to a local here because the end-of-animation Runnable
            // captures it.
            val searchTypePanel = searchTypePanel
            val duration = fadeDuration
            val animate = isStarted
            if (animate) {
                val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
                searchTypePanel.visibility = View.VISIBLE
                animation.setAnimationListener(
                        AnimationEndListener(null, Runnable { searchTypePanel.clearAnimation() }))
                animation.duration = duration.toLong()
                searchTypePanel.startAnimation(animation)
            } else {
                searchTypePanel.visibility = View.VISIBLE
            }
        } else {
            val searchTypePanel = searchTypePanel
            val duration = fadeDuration
            val animate = isStarted
            if (animate) {
                val animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
                animation.setAnimationListener(
                        AnimationEndListener(null, SetVisibilityRunnable(searchTypePanel, View.GONE)))
                animation.duration = duration.toLong()
                searchTypePanel.startAnimation(animation)
            } else {
                searchTypePanel.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps no list of its own. If there is no presenter, or it has no recipients, the count is 0,
     * so onBindViewHolder is not reached while items is null, and its !! depends on that.
     */
    inner class RecipientAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class RecipientViewHolder(view: View) :
                RecyclerView.ViewHolder(view), RecipientSearchContract.RecipientItem {

            val nameHint = TextViewWrapper<TextView>(view, R.id.name)
            val phoneHint = TextViewWrapper<TextView>(view, R.id.phone_number)
            val vehicleHint = TextViewWrapper<TextView>(view, R.id.vehicle_number)
            /**
             * The click listener receives this holder as a RecipientItem, wrapped in
             * SafeClickListener.
             */
            val clickListener = SafeClickListener(RecipientClickListener(this))

            init {
                view.setOnClickListener(clickListener)
            }

            override fun name(): TextOutput {
                return nameHint
            }

            override fun phoneText(): TextOutput {
                return phoneHint
            }

            override fun vehicleText(): TextOutput {
                return vehicleHint
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder creates only RecipientViewHolder
            // instances.
            val recipientViewHolder = holder as RecipientViewHolder
            items!!.bind(position, recipientViewHolder)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The parent is passed with attachToRoot false, so the item gets its layout params
            // from the RecyclerView without being attached to it here.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.credit_transfer_recipient_list_item, parent, false)
            return RecipientViewHolder(view)
        }

        override fun getItemCount(): Int {
            val items = items
            return items?.count() ?: 0
        }

        /**
         * Read again on every access, so rows always reflect whatever presenter() returns at that
         * moment.
         */
        val items: ItemSource<RecipientSearchContract.RecipientItem>?
            get() {
                val presenter = presenter()
                return presenter?.recipients()
            }
    }

    /**
     * Overrides only the creation of view holders for the search type list.
     */
    inner class SearchTypeAdapter : Selector.Adapter() {

        inner class SearchTypeViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
            var searchTypeText: TextView = view.findViewById(R.id.recipient_search_search_type_item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SearchTypeViewHolder(layoutInflater.inflate(R.layout.credit_transfer_recipient_search_type_item, null, false))
        }
    }

    inner class SearchTypeSelector(activity: android.app.Activity, id: Int, adapter: Selector.Adapter) : Selector(activity, id, adapter) {
        /**
         * A null value keeps the current search type and keyboard type but still refreshes the
         * list. For example, selecting 1 switches the field to TYPE_CLASS_PHONE, while 0 or 2
         * switch it to TYPE_CLASS_TEXT; the field then takes focus and asks for the soft keyboard
         * with SHOW_IMPLICIT.
         */
        override fun onSelected(value: Int?) {
            value?.let {
                searchInputType = it
                // Search type 1 expects a phone number
                queryEdit.inputType = if (searchInputType != 1) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_PHONE
                queryEdit.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(queryEdit, InputMethodManager.SHOW_IMPLICIT)
            }
            // Refreshes the search type list so the rows are redrawn for the new selection.
            adapter.notifyDataSetChanged()
        }
    }
}
