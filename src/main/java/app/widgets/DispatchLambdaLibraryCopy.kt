package app.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.stripe.android.view.CountryTextInputLayout
import hb0.r_2
import kotlinx.coroutines.CompletableJob as x1_2
import kotlinx.coroutines.Job as q1_2
import n3.h0_2
import n3.i0_2

/*
 * Library code set aside from DispatchLambda, out of the build for good.
 *
 * Kind 12 of DispatchLambda is Stripe's own item factory of CountryTextInputLayout (it inflates
 * the layout's private item layout, itemLayoutRes, for the country list). R8 had merged that
 * lambda into DispatchLambda; here the Stripe library on the class path runs its own copy, no app
 * code creates kind 12, and the private field can't be read from outside the library.
 */
fun DispatchLambda.kind12(p1: Any?): Any? {
            val context = first as Context
            val layout = second as CountryTextInputLayout
            val root = p1 as ViewGroup
            // The layout under O1 must have a TextView at its root, or the cast throws.
            return LayoutInflater.from(context).inflate(layout.O1, root, false) as TextView
}

/*
 * Kind 1 is Compose foundation's own placement of an offset node (OffsetNode.measure: a
 * right-to-left-aware node places its child with placeRelative, otherwise with place, at its x and
 * y offsets rounded to pixels). R8 had merged that lambda into DispatchLambda; here the Compose
 * foundation library on the class path runs its own copy, and no app code creates kind 1.
 */
fun DispatchLambda.kind1(p1: Any?): Any? {
            val state = first as q1.s_2
            val placeable = second as i0_2
            val scope = p1 as h0_2
            // C0 picks h0_2.j over h0_2.g; both place at y0 and z0 converted through scope.W.
            if (state.C0) {
                h0_2.j(scope, placeable, scope.W(state.y0), scope.W(state.z0))
            } else {
                h0_2.g(scope, placeable, scope.W(state.y0), scope.W(state.z0))
            }
            return Unit
}

/*
 * Kinds 6 and 7 are Compose runtime-saveable's own SaveableStateHolder: kind 6 is the effect that
 * records an entry's key and returns its dispose handle, kind 7 creates the SaveableStateRegistry
 * of an entry from its restored values. R8 had merged those lambdas into
 * DispatchLambda; here the Compose runtime library on the class path runs its own copy, and no app
 * code creates kind 6 or 7.
 */
fun DispatchLambda.kind6(p1: Any?): Any? {
            val registry = first as t1.h0_2
            registry.c.i(second)
            return k1.e0_2(6, registry, second)
}

fun DispatchLambda.kind7(p1: Any?): Any? {
            val holder = first as n2.f_2
            val entry = second as n2.e_2
            return t1.h0_2(holder, p1 as Map<*, *>, entry)
}

/*
 * Kind 10 is WorkManager's own network constraint callback (NetworkRequestConstraintController:
 * once a constraint state arrives, the timeout job is cancelled and the state is sent to the
 * controller's channel). R8 had merged that lambda into DispatchLambda; here the WorkManager
 * library on the class path runs its own copy, and no app code creates kind 10.
 */
fun DispatchLambda.kind10(p1: Any?): Any? {
            val job: q1_2 = first as x1_2
            val channel = second as hb0.s_2
            val value = p1 as x7.c_2
            // The job is cancelled before the value reaches the channel.
            job.cancel(null)
            (channel as r_2).l(value)
            return Unit
}

/*
 * Kind 2 is Stripe's own code: it takes a Stripe object (o30.a_2, whose flag also gates Stripe
 * PaymentSheet's next-action handler lookup, see SwitchCallableLibraryCopy kind 9) from its Dagger
 * provider and, when that object has nothing in g, starts the next step on Stripe's auth activity
 * host (y40.a_2, which starts Stripe3ds2TransactionActivity in CallbackAdapter) with the config.
 * R8 had merged that lambda into DispatchLambda; here the Stripe library on the class path runs its
 * own copy, and no app code creates kind 2.
 */
fun DispatchLambda.kind2(p1: Any?): Any? {
            val provider = first as e50.a_2<*>
            val config = second as h30.a_2
            val host = p1 as y40.a_2
            return (provider.get() as o30.a_2).g.let {
                if (it != null) { o10.m(it) } else o10.l(host, config)
            }
}
