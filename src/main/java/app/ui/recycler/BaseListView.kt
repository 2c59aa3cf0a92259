/*
 * Base for RecyclerView lists that turns item-range events into adapter notifications, scrolls to
 * item keys, and reports the first visible item to an optional consumer. setUp runs from every
 * constructor: it installs the layout manager and the adapter from createAdapter, and registers
 * this object for attach and detach events. A scroll asked for while detached is kept in
 * pendingScroll and replayed on attach. Visible-item reports come from a settled scroll, a posted
 * runnable, or a one-shot layout listener, and are sent only while the lifecycle observer reports
 * resumed. The swipe ItemTouchHelper is attached only while a selection listener is set.
 */
package app.ui.recycler

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.grouped.ExpandableAdapterBase
import app.adapter2.TypedLayoutViewHolderFactory
import app.adapter2.ViewHolderFactory
import app.callback.DefaultScrollHelper
import androidx.recyclerview.widget.ItemTouchHelper
import listitems.ItemKey
import items.ItemRange
import lists.ListView
import app.format.CardFormatter
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import recycler.RecyclerScrollListener
import app.binders.PriceState
import android.os.SystemClock
import android.view.MotionEvent
import java.util.function.BiConsumer
import java.util.function.Consumer

abstract class BaseListView : PriceState, ListView, View.OnAttachStateChangeListener {
    val logger: CardFormatter = CardFormatter.forClass(BaseListView::class.java)
    /**
     * Passing Unit as the payload lets RecyclerView's default animator rebind the existing holder
     * instead of cross-fading a changed row.
     */
    var suppressAnimation = true
    /** While false, scrollTo leaves the list where the driver scrolled it (used by filter strips). */
    var autoScroll = true
    /**
     * Turns an adapter position into a scroll, and a layout manager into the visible position that
     * observeVisibleItem reports.
     */
    var scrollHelper: ScrollHelper = DefaultScrollHelper()
    /**
     * Its resumed flag gates every visible-item report. It is added to the view tree's lifecycle
     * on attach and removed on detach.
     */
    val attachObserver = ResumedStateTracker()
    /**
     * The swipe helper built in setUp, or null. It reaches the RecyclerView only through
     * updateDecoration.
     */
    var decoration: ItemTouchHelper? = null
    var divider: Drawable? = null
    /**
     * Records whether scrollListener is registered, so setScrollCallback adds it at most once and
     * removes it only when it was added.
     */
    var scrollListening = false
    @JvmField
    var selectionListener: BiConsumer<*, *>? = null
    var hasSelectionListener = false
    @JvmField
    var scrollCallback: Runnable? = null
    @JvmField
    var itemConsumer: Consumer<ItemKey>? = null
    lateinit var adapter: ExpandableAdapterBase
    /**
     * Forwards scroll events to whatever scrollCallback holds at that moment, so the callback can
     * change without re-registering.
     */
    val scrollListener =
        RecyclerScrollListener(Runnable {
            scrollCallback?.run()
        })
    /**
     * Fires only after scrolling has settled to idle, then reports the visible item to
     * itemConsumer.
     */
    val scrollTracker =
        ScrollStateTracker(
            Consumer<Int> { scrollState: Int? ->
                observeVisibleItem(itemConsumer)
            })
    /**
     * When it runs, the stored target is reset to NO_ID before scrolling, so the same key is not
     * replayed on a later attach.
     */
    val pendingScroll: PendingScroll =
        PendingScroll { itemSubId: ItemKey ->
            pendingScroll.scrollTo = NO_ID
            this.scrollToNow(itemSubId)
        }
    val layoutRunnable =
        Runnable {
            observeVisibleItem(itemConsumer)
        }
    /**
     * One-shot: it unregisters itself on the first layout and posts the visible-item check, which
     * then sees final child positions.
     */
    val layoutChangeListener: View.OnLayoutChangeListener =
        View.OnLayoutChangeListener(
            { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                this.view.removeOnLayoutChangeListener(layoutChangeListener)
                this.view.post(layoutRunnable)
            })

    constructor(
        view: RecyclerView,
        androidListHelper: ViewHolderFactory,
        manager: LinearLayoutManager?,
        hasFixedSize: Boolean,
        itemDecoration: ItemDecoration?,
    ) : super(view) {
        // Each constructor finishes in setUp, so the adapter exists once any constructor returns.
        this.setUp(androidListHelper, manager, hasFixedSize, itemDecoration)
    }

    constructor(
        activity: Activity,
        viewId: Int,
        androidListHelper: ViewHolderFactory,
        manager: RecyclerView.LayoutManager?,
        hasFixedSize: Boolean,
        itemDecoration: ItemDecoration?,
    ) : super(activity, viewId) {
        this.setUp(androidListHelper, manager, hasFixedSize, itemDecoration)
    }

    constructor(
        parent: View,
        viewId: Int,
        androidListHelper: ViewHolderFactory,
    ) : super(parent, viewId) {
        this.setUp(androidListHelper, null, false, null)
    }

    /**
     * With suppressAnimation set, Unit goes as the payload. Otherwise a null payload is sent.
     */
    override fun onRangesChanged(ranges: List<ItemRange>, skipRanges: Boolean) {
        val notifier = this.adapter
        for (range_tmp in ranges) {
            if (suppressAnimation) {
                notifier.notifyItemRangeChanged(range_tmp.start, range_tmp.count, Unit)
            } else {
                notifier.notifyItemRangeChanged(range_tmp.start, range_tmp.count, null)
            }
        }
        // Reading itemCount leaves state unchanged and notifies nothing.
        this.syncCount()
    }

    override fun onRangesInserted(ranges: List<ItemRange>, skipRanges: Boolean) {
        val notifier = this.adapter
        for (range_tmp in ranges) {
            notifier.notifyItemRangeInserted(range_tmp.start, range_tmp.count)
        }
        this.syncCount()
    }

    /**
     * Notifies only when the footer state actually changes, so repeated calls with the same value
     * send nothing. The footer row sits at position rowCount.
     */
    override fun setFooterShown(shown: Boolean) {
        val adapterBase = this.adapter
        val notifier = adapterBase
        val hadFooter = adapterBase.hasFooter
        if (hadFooter != shown) {
            // The flag is set before notifying, so the adapter's count already includes or
            // excludes the footer. For example, with rowCount 10, showing inserts position 10 and
            // hiding removes it.
            adapterBase.hasFooter = shown
            if (shown) {
                notifier.notifyItemRangeInserted(adapterBase.rowCount, 1)
            } else {
                notifier.notifyItemRangeRemoved(adapterBase.rowCount, 1)
            }
        }
        this.syncCount()
    }

    override fun setItemConsumer(listener: Consumer<ItemKey>?) {
        itemConsumer = listener
        val tracker = scrollTracker
        val recyclerView = view as RecyclerView
        if (listener != null) {
            // Removing first keeps the tracker registered once, even when a consumer replaces an
            // earlier one.
            recyclerView.removeOnScrollListener(tracker)
            recyclerView.addOnScrollListener(tracker)
        } else {
            recyclerView.removeOnScrollListener(tracker)
        }
    }

    override fun onRangesRemoved(ranges: List<ItemRange>, skipRanges: Boolean) {
        val notifier = this.adapter
        for (range_tmp in ranges) {
            notifier.notifyItemRangeRemoved(range_tmp.start, range_tmp.count)
        }
        this.syncCount()
    }

    override fun refresh() {
        this.adapter.notifyDataSetChanged()
        this.syncCount()
    }

    fun syncCount() {
        this.adapter.itemCount
    }

    /**
     * Cancels any queued scroll and visible-item check first, so only the latest target is
     * applied. While the list is not attached the target is only stored, and
     * onViewAttachedToWindow runs it later. Does nothing while autoScroll is false.
     */
    override fun scrollTo(itemId: ItemKey) {
        if (!autoScroll) return
        val target = this.view
        target.removeCallbacks(this.layoutRunnable)
        target.removeCallbacks(this.pendingScroll)
        val list = target as RecyclerView
        if (list.isAttachedToWindow) {
            // While the list is computing a layout the scroll is posted to a later loop turn
            // instead of running now.
            if (list.isComputingLayout) {
                pendingScroll.scrollTo = itemId
                target.post(pendingScroll)
            } else {
                scrollToNow(itemId)
            }
            // The check posted here runs after the scroll, so the consumer learns which item ended
            // up visible.
            target.post(layoutRunnable)
        } else {
            pendingScroll.scrollTo = itemId
        }
    }

    /**
     * The key's section and index are mapped to a flat adapter position. Nothing happens if the
     * list has been detached since the scroll was queued.
     */
    private fun scrollToNow(itemId: ItemKey) {
        val list = this.view as RecyclerView
        if (list.isAttachedToWindow) {
            this.scrollHelper.scrollToPosition(
                this.adapter.toAdapterPosition(itemId.section, itemId.index),
                list
            )
        }
    }

    /**
     * It returns quietly when the adapter is empty, the list is detached, there is no consumer or
     * there is no layout manager. With a layout pending, positions are stale, so the posted check
     * is dropped and the layout listener is re-registered once to retry after layout. A position
     * of -1 means nothing is visible, and nothing is reported while not resumed.
     */
    fun observeVisibleItem(consumer: Consumer<ItemKey>?) {
        if (adapter.itemCount == 0) {
            return
        }
        val target = this.view
        val list = target as RecyclerView
        if (list.isAttachedToWindow) {
            consumer ?: return
            val layoutManager = list.layoutManager ?: return
            if ((this.view as ViewGroup).isLayoutRequested) {
                target.removeCallbacks(this.layoutRunnable)
                target.removeOnLayoutChangeListener(this.layoutChangeListener)
                target.addOnLayoutChangeListener(this.layoutChangeListener)
                return
            } else {
                val pos = scrollHelper.findVisiblePosition(layoutManager)
                if (pos != -1 && attachObserver.resumed) {
                    consumer.accept(adapter.getRowItem(pos))
                }
            }
        }
    }

    /**
     * Without a manager, a vertical (orientation 1), non-reversed LinearLayoutManager is used.
     * createAdapter is called here, inside the base constructor, so an override must not rely on
     * properties of its own subclass, which are not yet initialized.
     */
    fun setUp(
        androidListHelper: ViewHolderFactory,
        manager: RecyclerView.LayoutManager?,
        hasFixedSize: Boolean,
        itemDecoration: ItemDecoration?,
    ) {
        val target = this.view as RecyclerView
        val lm = (manager ?: LinearLayoutManager(target.getContext(), 1, false))
        target.setLayoutManager(lm)
        // The helper's viewType is loaded as a drawable resource, and a null drawable throws. The
        // swipe helper built here stays detached until a selection listener is set.
        if (androidListHelper is TypedLayoutViewHolderFactory) {
            val context = target.getContext()
            val drawable =
                context.getDrawable((androidListHelper as TypedLayoutViewHolderFactory).viewType)!!
            val overlay = SwipeCallback(this, drawable)
            this.decoration = ItemTouchHelper(overlay)
            val context2 = target.getContext()
            val drawable2 =
                context2.getDrawable((androidListHelper as TypedLayoutViewHolderFactory).viewType)!!
            this.divider = drawable2
        }
        if (itemDecoration != null) {
            target.addItemDecoration(itemDecoration)
        }
        target.setHasFixedSize(hasFixedSize)
        this.adapter = this.createAdapter(androidListHelper)
        target.setAdapter(this.adapter)
        // Attach and detach events drive pendingScroll replay and the lifecycle observer.
        target.addOnAttachStateChangeListener(this)
    }

    /**
     * Replays a scroll stored while the list was not attached, then posts a fresh visible-item
     * check.
     */
    override fun onViewAttachedToWindow(v: View) {
        val lifecycleOwner = v.findViewTreeLifecycleOwner()
        val lifecycle = lifecycleOwner?.lifecycle
        lifecycle?.addObserver(this.attachObserver)
        pendingScroll.run()
        this.view.post(layoutRunnable)
    }

    override fun onViewDetachedFromWindow(v: View) {
        val lifecycleOwner = v.findViewTreeLifecycleOwner()
        val lifecycle = lifecycleOwner?.lifecycle
        lifecycle?.removeObserver(this.attachObserver)
        val pending = pendingScroll
        val target = this.view
        // Queued scroll and visible-item runnables are cancelled, but the stored target is kept
        // for the next attach.
        target.removeCallbacks(pending)
        target.removeCallbacks(layoutRunnable)
    }

    /**
     * attachToRecyclerView(null) detaches the helper, so swiping works only while a selection
     * listener exists.
     */
    fun updateDecoration() {
        val itemDecoration = this.decoration
        if (itemDecoration != null) {
            if (this.hasSelectionListener) {
                itemDecoration.attachToRecyclerView(this.view as RecyclerView)
            } else {
                itemDecoration.attachToRecyclerView(null)
            }
        }
    }

    /**
     * Ends the swipe gesture on holder at once, as if the touch were cancelled, so the row goes
     * back instead of following the finger. Only a row still being touched (activated by
     * SwipeCallback) has a gesture to end.
     */
    fun stopSwipe(holder: RecyclerView.ViewHolder) {
        if (decoration == null || !holder.itemView.isActivated) return
        val now = SystemClock.uptimeMillis()
        // A cancel event's coordinates are not used. The obtained event is recycled after dispatch
        // because MotionEvent instances are pooled.
        val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
        (this.view as RecyclerView).onTouchEvent(cancel)
        cancel.recycle()
    }

    override fun setSelectionListener(listener: BiConsumer<*, *>?) {
        this.selectionListener = listener
        this.hasSelectionListener = this.selectionListener != null
        this.updateDecoration()
    }

    override fun setScrollCallback(callback: Runnable?) {
        this.scrollCallback = callback
        val listener = scrollListener
        val list = this.view as RecyclerView
        if (callback != null) {
            if (!scrollListening) {
                list.addOnScrollListener(listener)
                scrollListening = true
            }
        } else {
            if (scrollListening) {
                list.removeOnScrollListener(listener)
                scrollListening = false
            }
        }
    }

    /**
     * Runs during construction from setUp. The returned adapter becomes adapter and is set on the
     * RecyclerView.
     */
    abstract fun createAdapter(listHelper: ViewHolderFactory): ExpandableAdapterBase

    companion object {
        /**
         * Section 0 with index -1 marks that no scroll is waiting.
         */
        val NO_ID: ItemKey = ItemKey(0, -1)
    }
}
