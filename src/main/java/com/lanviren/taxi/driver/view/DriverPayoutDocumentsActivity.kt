/*
 * Adds one public holder, documentsLazy, to the shared DocumentsActivity; it is built in NONE mode
 * from an ActionInvoker bound to this activity.
 */
package com.lanviren.taxi.driver.view

import app.actions.ActionInvoker
import app.factories.ScreenContract

class DriverPayoutDocumentsActivity : com.lanviren.taxi.android.presentation.view.DocumentsActivity(),
  ScreenContract {

  @JvmField
  val documentsLazy: Any = s70.LazyHelper.lazy(s70.LazyThreadSafetyMode.NONE, ActionInvoker(this, 16))
}
