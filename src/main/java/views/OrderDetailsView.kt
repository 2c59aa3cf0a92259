package views

import ui.ScreenView

/**
 * The order details screen's view (OrderDetailsPresenter.createView): made in the page's context
 * with the app's component, whose services its widgets take their texts and icons from.
 */
class OrderDetailsView(@JvmField val context: xk.ScreenContext, @JvmField val component: factories.AppComponent) : ScreenView
