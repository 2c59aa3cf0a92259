package orderactions

import api.OrderSelection
import app.dispatch7.TaggedDispatcher
import app.model.Money
import app.order3.OrderDetailsPresenter
import app.orders.Order
import app.ui.events.OrderAction as OrderDetailsCommand
import integration.ServiceDispatcher
import io.reactivex.rxjava3.core.Completable
import screens.ScreenCallback
import java.util.function.BiFunction

/**
 * What the order details screen's buttons do (OrderDetailsPresenter.onEvent runs each through
 * app.tasks.BoundAction kinds 20-23 or OrderActionTask): repeat the order, refresh it, and keep
 * the option, comment and tip the driver picked. [screenCallback]'s owner is the screen the
 * results are shown on; [errorHandler] is the screen's dispatcher for failures.
 */
class OrderActions(
    @JvmField val serviceDispatcher: ServiceDispatcher?,
    @JvmField val screenCallback: ScreenCallback,
    @JvmField val errorHandler: TaggedDispatcher
) : BiFunction<Int, Any?, Any?> {
    /** The option, comment and tip picked on the screen so far (null: none). */
    @JvmField var selection: OrderSelection? = null
    @JvmField var comment: String? = null
    @JvmField var tip: Money? = null

    private val screen: OrderDetailsPresenter
        get() = screenCallback.owner as OrderDetailsPresenter

    /** The action app.tasks.BoundAction of [kind] runs, for its argument. */
    override fun apply(kind: Int, argument: Any?): Any? = when (kind) {
        20 -> repeatOrder(argument as Order)
        21 -> selectOption(argument as OrderSelection?)
        22 -> setComment(argument as String?)
        23 -> setTip(argument as Money?)
        else -> throw IllegalStateException("Unknown order action kind $kind")
    }

    /** Shows the order's data again on the screen. */
    fun refresh() {
        screen.sendCommand(OrderDetailsCommand.SHOW_ORDER_DATA, screen.order)
    }

    /** guess: repeating shows the order with its extended details, from which it is set up again. */
    fun repeatOrder(order: Order): Completable = Completable.fromAction {
        screen.sendCommand(OrderDetailsCommand.SHOW_EXTENDED_DETAILS, order)
    }

    fun selectOption(selection: OrderSelection?): Completable = Completable.fromAction {
        this.selection = selection
        refresh()
    }

    fun setComment(text: String?): Completable = Completable.fromAction {
        comment = text
        refresh()
    }

    fun setTip(amount: Money?): Completable = Completable.fromAction {
        tip = amount
        refresh()
    }
}
