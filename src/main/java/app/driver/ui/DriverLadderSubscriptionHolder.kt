/*
 * Holds the views of one ladder subscription card: text binders for hint, name, titles and reach,
 * a goals view, and an inner list of item details with its own adapter. While the list field is
 * built, the nested RecyclerView gets a vertical layout manager, a divider decoration and a fixed
 * size. The init block then sets the backgrounds of the card and the top hint.
 */
package app.driver.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.LayoutViewHolderFactory
import com.google.android.gms.internal.mlkit_vision_face_bundled.nf_2
import decoration.ItemDivider
import express.libya.driver.R
import factories.HolderCreator
import holders.BaseViewHolder
import ladder.SubscriptionItemView
import app.ui.recycler.AndroidListView
import app.dialog.ListRecyclerAdapter
import app.binders.IconBinder
import app.binders.TextBinder

class DriverLadderSubscriptionHolder(itemView: View) : BaseViewHolder(itemView), SubscriptionItemView {
    val hintIcon = IconBinder(itemView, R.id.driver_ladder_subscription_hint_icon)
    /**
     * Uses the View constructor of SubscriptionHintHolder, which finds the hint container inside
     * this card and styles its background, text and icon colours.
     */
    val hintHolder = SubscriptionHintHolder(itemView)
    val hintTop = TextBinder(itemView, R.id.driver_ladder_subscription_hint_top)
    val name = TextBinder(itemView, R.id.driver_ladder_subscription_name)
    val itemTitle = TextBinder(itemView, R.id.driver_ladder_subscription_item_title)
    val reachTitle = TextBinder(itemView, R.id.driver_ladder_subscription_reach_title)

    val reachText = TextBinder(itemView, R.id.driver_ladder_subscription_reach_text)
    val goalsList = LadderGoalsView(itemView.findViewById<ViewGroup>(R.id.driver_ladder_subscription_goals))
    val reachHint = TextBinder(itemView, R.id.driver_ladder_subscription_reach_hint)

    val itemDetailList: AndroidListView =
        AndroidListView(itemView, R.id.driver_ladder_subscription_item_detail_list).also {
            val itemDetailFactory = LayoutViewHolderFactory(
                R.layout.driver_ladder_subscription_item_detail_item,
                HolderCreator(22)
            )
            val divider = ItemDivider(
                itemView.context,
                null,
                null,
                24
            )
            // The list binder exposes its view untyped, so it is cast here to set the layout
            // manager, decoration and adapter.
            val recyclerView = it.view as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addItemDecoration(divider)
            // With a fixed size, the RecyclerView does not relayout itself when only adapter
            // contents change.
            recyclerView.setHasFixedSize(true)
            val adapter = ListRecyclerAdapter(itemDetailFactory)
            // The same adapter instance goes to the binder and to the RecyclerView, so both refer
            // to one data source.
            it.adapter = adapter
            recyclerView.adapter = adapter

        }

    val headerContainer =
        itemView.findViewById<View>(R.id.driver_ladder_subscription_header_container)
    val reachContainer =
        itemView.findViewById<View>(R.id.driver_ladder_subscription_reach_container)


    init {
        val context = itemView.context


        // The card background uses the same drawable helper that SelectItemHolder uses for its
        // rows.
        itemView.findViewById<View>(R.id.driver_ladder_subscription_item_background).background =
            nf_2.b(context)

        itemView.findViewById<View>(R.id.driver_ladder_subscription_hint_top).background =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(context.getColor(R.color.accent_neutral))
                val r = context.resources.getDimension(R.dimen.size_M)
                // Each corner takes an x and a y radius, so eight equal values give all four
                // corners the same size_M rounding.
                cornerRadii = floatArrayOf(r, r, r, r, r, r, r, r)
            }
    }
}
