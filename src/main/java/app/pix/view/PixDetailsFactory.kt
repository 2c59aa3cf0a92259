/*
 * Builds the parts of the Pix details screen, chosen by kind. These are binders for the title,
 * full name, email, continue button, key-type hint and key value, the phone input views, and a
 * horizontal list of key types. Kind 4 returns the RecyclerView already in the layout instead of a
 * new object. Kinds 6 to 8 and 10 read fields the activity already holds, so they work only after
 * the results of kinds 4 and 5 have been stored there. Any kind not listed, including negatives,
 * binds the key value.
 */
package app.pix.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanviren.taxi.android.presentation.view.pix.PixDetailsActivity


import y6.v0_2

import express.libya.driver.R

import app.dispatch.SwitchFunction
import app.adapter2.LayoutViewHolderFactory
import app.ui.activity.ActivityViews
import app.ui.recycler.SimpleListView
import app.ui.recycler.SpacingDecoration

import app.binders.AddressState
import app.binders.ButtonBinder
import app.binding.CardListState

class PixDetailsFactory(val activity: PixDetailsActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
       return when(kind){

           0 -> {

               AddressState(activity, R.id.pix_details_title)
           }
           1 -> {
               CardListState(activity,R.id.pix_details_full_name)
           }
           2 -> {
               CardListState(activity,R.id.pix_details_email)
           }
           3 -> {
               ButtonBinder(activity, R.id.pix_details_continue)
           }
           4-> {
               // findViewById returns null if the layout has no view with this id.
               activity.findViewById<RecyclerView>(R.id.pix_details_key_type_list)
           } 5 -> {
               ActivityViews(activity,R.id.edit_phone_layout)
           } 6 -> {
               // Kinds 6 to 8 hand back existing parts of the phone views (kind 5, the activity's
               // inputCpf) instead of creating new objects.
               (activity.inputCpf as ActivityViews).phoneField
           } 7 -> {
               (activity.inputCpf as ActivityViews).frame
           } 8 -> {
               (activity.inputCpf as ActivityViews).flagImage
           } 9 -> {
               AddressState(activity, R.id.pix_details_key_type_list_hint) } 10 -> {
               // The key type list is the kind 4 RecyclerView, the activity's tvTitle.
               val value = activity.tvTitle as RecyclerView
               // Each item view holder comes from SwitchFunction with kind 10 and must be a v0_2,
               // otherwise the cast throws ClassCastException.
               val tag = LayoutViewHolderFactory(R.layout.pix_details_key_type_item, 0) { SwitchFunction(activity, 10).invoke(it) as v0_2 }
               // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items in
               // normal, unreversed order.
               val layoutManager = LinearLayoutManager(activity, 0, false)
               val decoration = SpacingDecoration(activity.resources, R.dimen.size_XS, R.dimen.size_L)
               SimpleListView(value, tag, layoutManager, true, decoration)
           }
               else ->  {
                   // Kind 11 and any other unmatched kind end up here.
                   CardListState(activity,R.id.pix_details_key_value)
               }
       }
    }
}
