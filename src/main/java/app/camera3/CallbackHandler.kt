/*
 * Packs many small callbacks into one class: type picks the branch, and delegate is cast to
 * whatever that branch expects. accept and apply switch on type. onFailure, onSuccess and test
 * ignore type and always use one fixed delegate cast each. A type paired with the wrong delegate
 * or argument fails with ClassCastException rather than being rejected.
 */
package app.camera3

import app.accounts.Account
import app.payment6.PaymentMethodConfig as AccountLoader
import app.payment6.StateAccount
import app.presentation.view.ScreenCallbackFunction
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.lanviren.taxi.android.presentation.view.AuthActivity
import java.util.Objects
import java.util.Optional
import app.format.CardFormatter as AppLogger
import model.Update
import presenter.SectionsPresenter
import repository.SectionsRepository
import app.dispatch3.CardRequest as AccountRequest
import app.dispatch3.ResolveRequest
import app.expiry.ExpiryDate as AccountResolution
import screen.SectionsLoader
import screen.SectionsScreen
import section.SectionItem
import sections.Sections
import selection.SelectionFilter
import stripe.StatusPoller
import stripe.StripeConnectPresenter
import updates.UpdateSender
import widgets.ListView

// type selects which of the callbacks this instance performs
class CallbackHandler(val delegate: Any?, val type: Int) :
    p60.i_2<Any?>,
    p60.f_2<Any?>,
    p60.h_2<Any?, Any?>,
    OnSuccessListener<Any?>,
    OnFailureListener {

    override fun accept(o: Any?) {
        when (type) {
            10 -> {
                val presenter = delegate as SectionsPresenter
                val sections = o as Sections
                val list = sections.list as List<*>
                val selected = sections.selected as SectionItem?
                val view = presenter.view
                // An empty list leaves the screen untouched, including any selection.
                if (list.isNotEmpty()) {
                    val sectionsScreen = view as SectionsScreen
                    sectionsScreen.dataSubject.setSections(list)
                    val dataSubject = sectionsScreen.dataSubject
                    dataSubject.pendingItem = selected
                    val listView = dataSubject.listView as ListView?
                    if (listView != null && selected != null) {
                        listView.showItem(selected)
                        dataSubject.pendingItem = null
                    }
                }
            }
            else -> {
                // Every type other than 10 lands here, so the delegate must be a
                // StripeConnectPresenter and o a Throwable.
                val presenter = delegate as StripeConnectPresenter
                (presenter.logger as AppLogger).error("Error on request stripe connect url.", o as Throwable)
            }
        }
    }

    /**
     * Types 11, 12, 13, 14, 18 and 19 have their own branches; any other value falls through to
     * the status-poller branch.
     */
    override fun apply(o: Any?): Any? {
        when (type) {
            11 -> {
                val repository = delegate as SectionsRepository
                val sections = o as Sections
                val loader = SectionsLoader(repository, sections)
                return app.payment3.q_2.f(a70.e_2(loader, 0)).n(l70.e_2.b)
            }
            12 -> {
                val state = delegate as StateAccount
                val request = o as ResolveRequest
                return AccountResolution(request, state.account)
            }
            13 -> {
                val loader = delegate as AccountLoader
                // An empty Optional becomes a null account, which is passed on to the loader, the
                // type 14 handler and the fallback.
                val currentAccount: Account? = (o as Optional<Account>).orElse(null)
                val load = vp.a_2(6, loader, currentAccount)
                val maybe = app.payment3.q_2.d(x60.f_2(load, 1))
                // Each request from the load is paired with the same currentAccount through a type
                // 14 handler.
                val toState = CallbackHandler(currentAccount, 14)
                val states = app.payment3.q_2.d(x60.p_2(maybe, toState, 1))
                val fallback = ah.e_2(currentAccount, 18)
                return states.s(app.payment3.q_2.f(a70.d_2(fallback, 1)))
            }
            14 -> {
                val currentAccount = delegate as Account?
                val request = o as AccountRequest
                return StateAccount(request, currentAccount)
            }
            18 -> {
                val sender = delegate as UpdateSender
                val update = o as Update
                val send = vp.a_2(8, sender, update)
                val sent = app.payment3.q_2.e(a70.e0_2(send, 3))
                val mapper = zx.h_2(sender, update, 0)
                return app.payment3.q_2.e(z60.d0_2(sent, mapper, 4))
            }
            19 -> {
                // Returns the delegate itself and ignores o.
                return delegate as m60.m
            }
            else -> {
                val poller = delegate as StatusPoller
                val enabled = o as Boolean
                val statuses: m60.m
                if (enabled) {
                    val unit = StatusPoller.INTERVAL_UNIT
                    val scheduler = poller.scheduler
                    Objects.requireNonNull(unit, "unit is null")
                    // Delay and period are both 5 in StatusPoller.INTERVAL_UNIT. Math.max only
                    // guards against negatives, so it has no effect on these constants.
                    val ticks = app.payment3.q_2.e(z60.r0_2(Math.max(0L, 5L), Math.max(0L, 5L), unit, scheduler))
                    val check = zx.l(0)
                    val checks = app.payment3.q_2.e(z60.d0_2(ticks, check, 3))
                    // When enabled, m60.m.q(false) is passed together with the periodic checks.
                    // When disabled, only m60.m.q(false) is returned.
                    statuses = m60.m.f(m60.m.q(false), checks)
                } else {
                    statuses = m60.m.q(false)
                }
                return statuses
            }
        }
    }

    override fun onFailure(e: Exception) {
        (delegate as AuthActivity).log.warn("Phone Number Hint failed", e)
    }

    override fun onSuccess(o: Any?) {
        (delegate as ScreenCallbackFunction).invoke(o)
    }

    /**
     * Returns true when o differs from the filter's current selection. Objects.equals treats two
     * nulls as equal, so a null o with no selection gives false.
     */
    override fun test(o: Any?): Boolean {
        val filter = delegate as SelectionFilter
        return !Objects.equals(o, filter.selected)
    }
}
