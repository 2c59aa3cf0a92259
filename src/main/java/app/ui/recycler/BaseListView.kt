package app.ui.recycler

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.grouped.ExpandableAdapterBase
import app.dispatch11.ComponentHolder
import app.adapter2.LayoutViewHolderFactory
import app.adapter2.TypedLayoutViewHolderFactory
import app.callback.DefaultScrollHelper
import app.touch.ItemDividerDecoration
import listitems.ItemKey
import items.ItemRange
import listhelper.AndroidListHelper
import lists.ListView
import app.format.CardFormatter
import recycler.ItemDecoration
import recycler.RecyclerScrollListener
import views.PriceState
import java.util.function.BiConsumer
import java.util.function.Consumer

/**
 * Binds an expandable adapter to a RecyclerView. Once scrolling or layout settles, it hands
 * itemConsumer the item at the position found by scrollHelper, but only while attachObserver
 * reports resumed.
 */
abstract class BaseListView : PriceState, ListView, View.OnAttachStateChangeListener {
    val logger: CardFormatter = CardFormatter.create(BaseListView::class.javaClass)
    var suppressAnimation = true
    /** While false, scrollTo leaves the list where the driver scrolled it (used by filter strips). */
    var autoScroll = true
    var scrollHelper: ScrollHelper = DefaultScrollHelper()
    val attachObserver = ResumedStateTracker()
    var decoration: ItemDividerDecoration? = null
    var divider: Drawable? = null
    var scrollListening = false
    var selectionListener: BiConsumer<*, *>? = null
    var hasSelectionListener = false
    var scrollCallback: Runnable? = null
    var itemConsumer: Consumer<ItemKey>? = null
    lateinit var adapter: ExpandableAdapterBase
    val scrollListener =
        RecyclerScrollListener(Runnable {
            scrollCallback?.run()
        })
    val scrollTracker =
        ScrollStateTracker(
            Consumer<Int> { scrollState: Int? ->
                observeVisibleItem(itemConsumer)
            })
    /**
     * scrollTo is reset to NO_ID before scrolling, so a stored target is used once and a later run
     * does not scroll to it again.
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
     * Removes itself on the first call so it fires once per registration. Posting defers the
     * visible-item check until the current layout pass has finished.
     */
    val layoutChangeListener: View.OnLayoutChangeListener =
        View.OnLayoutChangeListener(
            { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                this.view.removeOnLayoutChangeListener(layoutChangeListener)
                this.view.post(layoutRunnable)
            })

    constructor(
        view: RecyclerView,
        androidListHelper: LayoutViewHolderFactory,
        manager: LinearLayoutManager?,
        hasFixedSize: Boolean,
        itemDecoration: ItemDecoration?,
    ) : super(view) {
        this.setUp(androidListHelper, manager, hasFixedSize, itemDecoration)
    }

    constructor(
        activity: Activity,
        viewId: Int,
        androidListHelper: ComponentHolder,
        manager: RecyclerView.LayoutManager?,
        hasFixedSize: Boolean,
        itemDecoration: ItemDecoration?,
    ) : super(activity, viewId) {
        this.setUp(androidListHelper, manager, hasFixedSize, itemDecoration)
    }

    constructor(
        parent: View,
        viewId: Int,
        androidListHelper: AndroidListHelper,
    ) : super(parent, viewId) {
        this.setUp(androidListHelper, null, false, null)
    }

    /**
     * With suppressAnimation set, a null payload is sent. Otherwise Unit goes as the payload.
     */
    override fun onRangesChanged(ranges: List<ItemRange>, skipRanges: Boolean) {
        val notifier = this.adapter.observable
        for (range_tmp in ranges) {
            if (suppressAnimation) {
                notifier.notifyItemRangeChanged(range_tmp.start, range_tmp.count, null)
            } else {
                notifier.notifyItemRangeChanged(range_tmp.start, range_tmp.count, Unit)
            }
        }
        this.syncCount()
    }

    override fun onRangesInserted(ranges: List<ItemRange>, skipRanges: Boolean) {
        val notifier = this.adapter.observable
        for (range_tmp in ranges) {
            notifier.notifyItemRangeInserted(range_tmp.start, range_tmp.count)
        }
        this.syncCount()
    }

    /**
     * Notifies only when the footer state actually changes, so repeated calls with the same value
     * send nothing.
     */
    override fun setFooterShown(shown: Boolean) {
        val adapterBase = this.adapter
        val notifier = adapterBase.observable
        val hadFooter = adapterBase.hasFooter
        if (hadFooter != shown) {
            adapterBase.hasFooter = shown
            if (shown) {
                notifier.notifyItemRangeInserted(adapterBase.itemCount, 1)
            } else {
                notifier.notifyItemRangeRemoved(adapterBase.itemCount + 1, 1)
            }
        }
        this.syncCount()
    }

    /**
     * scrollTracker stays registered only while a consumer is set, so clearing the consumer also
     * stops the settle checks.
     */
    override fun setItemConsumer(listener: Consumer<ItemKey>?) {
        itemConsumer = listener
        val tracker = scrollTracker
        val recyclerView = view as RecyclerView
        if (listener != null) {
            recyclerView.j(tracker)
        } else {
            val recycler = recyclerView.t1
            recycler?.remove(tracker)
        }
    }

    override fun onRangesRemoved(ranges: List<ItemRange>, skipRanges: Boolean) {
        val notifier = this.adapter.observable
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
     * applied. When list.F0 is false the target is only stored, and onViewAttachedToWindow runs it
     * later. Does nothing while autoScroll is false.
     */
    override fun scrollTo(itemId: ItemKey) {
        if (!autoScroll) return
        val target = this.view
        target.removeCallbacks(this.layoutRunnable)
        target.removeCallbacks(this.pendingScroll)
        val list = target as RecyclerView
        if (list.F0) {
            // When list.P() is true the scroll is posted to a later loop turn instead of running
            // now.
            if (list.P()) {
                pendingScroll.scrollTo = itemId
                target.post(pendingScroll)
            } else {
                scrollToNow(itemId)
            }
            target.post(layoutRunnable)
        } else {
            pendingScroll.scrollTo = itemId
        }
    }

    private fun scrollToNow(itemId: ItemKey) {
        val list = this.view as RecyclerView
        if (list.F0) {
            this.scrollHelper.scrollToPosition(
                this.adapter.getFlatPosition(itemId.group, itemId.child),
                list
            )
        }
    }

    /**
     * Returns without reporting on an empty adapter, a null consumer or a missing layout manager.
     * While a layout is pending it defers to layoutChangeListener instead of reading stale
     * positions.
     */
    fun observeVisibleItem(consumer: Consumer<ItemKey>?) {
        if (adapter.itemCount == 0) {
            return
        }
        val target = this.view
        val list = target as RecyclerView
        if (list.F0) {
            consumer ?: return
            val layoutManager = list.layoutManager ?: return
            if ((this.view as ViewGroup).isLayoutRequested) {
                target.removeCallbacks(this.layoutRunnable)
                // Removing before adding keeps at most one registration of the listener.
                target.removeOnLayoutChangeListener(this.layoutChangeListener)
                target.addOnLayoutChangeListener(this.layoutChangeListener)
                return
            } else {
                val pos = scrollHelper.findVisiblePosition(layoutManager)
                // -1 means no position was found. Nothing is reported unless the lifecycle is
                // resumed.
                if (pos != -1 && attachObserver.resumed) {
                    consumer.accept(adapter.getRowItem(pos))
                }
            }
        }
    }

    /**
     * Runs inside the base constructors, so createAdapter is called before any subclass property
     * initializer or init block has run.
     */
    fun setUp(
        androidListHelper: ComponentHolder,
        manager: RecyclerView.LayoutManager?,
        hasFixedSize: Boolean,
        itemDecoration: ItemDecoration?,
    ) {
        val target = this.view as RecyclerView
        // Defaults to a vertical (1), non-reversed LinearLayoutManager.
        val lm = (manager ?: LinearLayoutManager(target.getContext(), 1, false))
        target.setLayoutManager(lm)
        // The drawable is looked up twice: one instance goes to SwipeCallback and the other is
        // kept as divider. The !! fails at once if the lookup yields null.
        if (androidListHelper is TypedLayoutViewHolderFactory) {
            val context = target.getContext()
            val drawable =
                context.getDrawable((androidListHelper as TypedLayoutViewHolderFactory).viewType)!!
            val overlay = SwipeCallback(this, drawable)
            this.decoration = ItemDividerDecoration(overlay)
            val context2 = target.getContext()
            val drawable2 =
                context2.getDrawable((androidListHelper as TypedLayoutViewHolderFactory).viewType)!!
            this.divider = drawable2
        }
        if (itemDecoration != null) {
            target.i(itemDecoration)
        }
        target.setHasFixedSize(hasFixedSize)
        this.adapter = this.createAdapter(androidListHelper)
        target.setAdapter(this.adapter)
        // Attach and detach callbacks drive the lifecycle observer and the pending-scroll replay.
        target.addOnAttachStateChangeListener(this)
    }

    /**
     * Replays a scroll stored while list.F0 was false, then posts a fresh visible-item check.
     */
    override fun onViewAttachedToWindow(v: View) {
        val lifecycleOwner = v.findViewTreeLifecycleOwner()
        val lifecycle = lifecycleOwner?.lifecycle
        lifecycle?.addObserver(this.attachObserver)
        pendingScroll.run()
        this.view.post(layoutRunnable)
    }

    /**
     * Mirrors attach: posted scroll and visible-item work is cancelled so none of it runs after
     * detach.
     */
    override fun onViewDetachedFromWindow(v: View) {
        val lifecycleOwner = v.findViewTreeLifecycleOwner()
        val lifecycle = lifecycleOwner?.lifecycle
        lifecycle?.removeObserver(this.attachObserver)
        val pending = pendingScroll
        val target = this.view
        target.removeCallbacks(pending)
        target.removeCallbacks(layoutRunnable)
    }

    /**
     * The decoration is attached only while a selection listener is set. Passing null detaches it.
     * Does nothing when setUp created no decoration.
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

    override fun setSelectionListener(listener: BiConsumer<*, *>?) {
        this.selectionListener = listener
        this.hasSelectionListener = this.selectionListener != null
        this.updateDecoration()
    }

    /**
     * scrollListening keeps scrollListener from being added twice or removed when it is not
     * registered.
     */
    override fun setScrollCallback(callback: Runnable?) {
        this.scrollCallback = callback
        val listener = scrollListener
        val list = this.view as RecyclerView
        if (callback != null) {
            if (!scrollListening) {
                list.j(listener)
                scrollListening = true
            }
        } else {
            if (scrollListening) {
                val recycler = list.t1
                recycler?.remove(listener)
                scrollListening = false
            }
        }
    }

    abstract fun createAdapter(listHelper: ComponentHolder): ExpandableAdapterBase

    companion object {
        /**
         * Marks "no stored scroll target".
         */
        val NO_ID: ItemKey = ItemKey(0, -1)
    }
}
