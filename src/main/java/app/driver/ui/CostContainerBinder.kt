package app.driver.ui

import android.app.Activity
import android.view.View
import app.binders.BaseViewBinder

/**
 * The cost block of a recent job. Hidden uses GONE, so the block frees its space.
 */
class CostContainerBinder(activity: Activity, container: View) : BaseViewBinder(container)
