package app.camera3

import app.accounts.Account
import accountstate.AccountLoader
import app.payment6.StateAccount
import app.presentation.view.ScreenCallbackFunction
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.lanviren.taxi.android.presentation.view.AuthActivity
import java.util.Objects
import java.util.Optional
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import app.format.CardFormatter as AppLogger
import model.Update
import presenter.SectionsPresenter
import repository.SectionsRepository
import requests.AccountRequest
import app.dispatch3.ResolveRequest
import resolve.AccountResolution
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
    o4.i_2,
    o0.a_2,
    l0.e1_2,
    p60.i_2<Any?>,
    p60.f_2<Any?>,
    p60.h_2<Any?, Any?>,
    OnSuccessListener<Any?>,
    OnFailureListener {

    /**
     * Type 10 pushes loaded sections to the screen; any other type treats o as a Throwable from
     * the stripe connect request and logs it.
     */
    override fun accept(o: Any?) {
        when (type) {
            10 -> {
                val presenter = delegate as SectionsPresenter
                val sections = o as Sections
                val list = sections.list as List<*>
                val selected = sections.selected as SectionItem?
                val view = presenter.view
                // An empty list leaves the screen untouched, including its earlier pending item.
                if (list.isNotEmpty()) {
                    val sectionsScreen = view as SectionsScreen
                    sectionsScreen.dataSubject.setSections(list)
                    val dataSubject = sectionsScreen.dataSubject
                    // Stays pending when the list view is absent or nothing is selected; it is
                    // cleared only once shown.
                    dataSubject.pendingItem = selected
                    val listView = dataSubject.listView as ListView?
                    if (listView != null && selected != null) {
                        listView.showItem(selected)
                        dataSubject.pendingItem = null
                    }
                }
            }
            else -> {
                val presenter = delegate as StripeConnectPresenter
                (presenter.logger as AppLogger).error("Error on request stripe connect url.", o as Throwable)
            }
        }
    }

    /**
     * Type 19 ignores o and returns the delegate. Any unlisted type falls into the status poller
     * branch.
     */
    override fun transform(o: Any?): Any? {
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
                // An empty Optional becomes null, so the per-request states and the fallback carry
                // no account.
                val currentAccount: Account? = (o as Optional<Account>).orElse(null)
                val load = vp.a_2(6, loader, currentAccount)
                val maybe = app.payment3.q_2.d(x60.f_2(load, 1))
                // A type-14 handler pairs each AccountRequest with this same account.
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
                return delegate as m60.m
            }
            else -> {
                val poller = delegate as StatusPoller
                val enabled = o as Boolean
                val statuses: m60.m
                // When disabled, no ticks are scheduled and only the value built from false is
                // returned.
                if (enabled) {
                    val unit = StatusPoller.INTERVAL_UNIT
                    val scheduler = poller.scheduler
                    Objects.requireNonNull(unit, "unit is null")
                    // The delay and the period are both 5 in StatusPoller.INTERVAL_UNIT; max with
                    // 0 keeps them non-negative.
                    val ticks = app.payment3.q_2.e(z60.r0_2(Math.max(0L, 5L), Math.max(0L, 5L), unit, scheduler))
                    val check = zx.l(0)
                    val checks = app.payment3.q_2.e(z60.d0_2(ticks, check, 3))
                    statuses = m60.m.f(m60.m.q(false), checks)
                } else {
                    statuses = m60.m.q(false)
                }
                return statuses
            }
        }
    }

    /**
     * A null result is skipped; an IllegalStateException is logged and dropped instead of
     * propagating.
     */
    override fun b(imageReader: l0.f1_2) {
        val zslControl = delegate as y.b2_2
        try {
            val image = imageReader.q()
            if (image != null) {
                zslControl.c.e(image)
            }
        } catch (e: IllegalStateException) {
            vd.b_2.c(
                "ZslControlImpl",
                "Failed to acquire latest image IllegalStateException = ${e.message}"
            )
        }
    }

    /**
     * Each branch hands the completer on and returns a label string naming the pending operation.
     */
    override fun l(completer: o4.h_2): Any {
        when (type) {
            0 -> {
                (delegate as y.e0_2).b.i.c()
                // This branch completes at once, with null.
                completer.b(null)
                return "invokePostCaptureFuture"
            }
            1 -> {
                (delegate as l0.p0_2).b(y.g0_2(completer, 0))
                return "submitStillCapture"
            }
            3 -> {
                (delegate as y.j0_2).a = completer
                return "waitFor3AResult"
            }
            4 -> {
                val availability = delegate as f0.c1_2
                (availability.i as Executor).execute(rn.a_2(27, availability, completer))
                return "FetchData for CameraAvailability"
            }
            else -> {
                val pipeline = delegate as y.g1_2
                pipeline.b.execute(rn.a_2(28, pipeline, completer))
                return "triggerAePrecapture"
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
     * Passes only values that differ from the current selection; equal values, including two
     * nulls, are rejected.
     */
    override fun test(o: Any?): Boolean {
        val filter = delegate as SelectionFilter
        return !Objects.equals(o, filter.selected)
    }

    /**
     * Builds a type-1 instance, which takes the submitStillCapture branch of l.
     */
    constructor(pipeline: y.h0_2, stillCaptureSubmitter: l0.p0_2) : this(stillCaptureSubmitter, 1)

    /**
     * Only a Boolean true starts the wait; any other value, including null, returns o0.l.c at
     * once.
     */
    override fun apply(o: Any?): ef.o_2 {
        val pipeline = delegate as y.h0_2
        if (o == true) {
            val timeoutNanos = pipeline.g
            val scheduler = pipeline.c
            val cameraControl = pipeline.d
            val check = x2.a_2(20)
            // The stored value is in nanoseconds; e.g. 1,000,000,000 becomes 1000 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val listener = y.j0_2(check)
            cameraControl.l(listener)
            val removeListener = rn.a_2(26, cameraControl, listener)
            val executor = cameraControl.c
            val future = listener.b
            future.b.a(removeListener, executor)
            return kc.z9_2.a(bi.f_2(future, scheduler, timeoutMillis, 2))
        }
        return o0.l.c
    }
}
