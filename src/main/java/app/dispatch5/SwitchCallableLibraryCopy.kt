package app.dispatch5

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import app.dispatch.DispatchRunnable
import app.payment3.e9_2
import app.widgets.DispatchLambda
import com.google.android.gms.internal.mlkit_vision_face_bundled.d1_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.f1_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.la_2
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import e2.g2_2
import e2.m2_2
import express.libya.driver.R
import java.io.IOException
import java.net.URL
import java.util.UUID
import javax.net.ssl.HttpsURLConnection

/*
 * Library code set aside from SwitchCallable, out of the build for good.
 *
 * R8 had merged these library lambdas into SwitchCallable. In this build the libraries run their
 * own copies (kotlinx-serialization is on no jar of the class path), no app code creates these
 * kinds (the app creates only the last branch, in DriverLadderActivity), and their classes are the
 * libraries' internals, which the app never names.
 */

/*
 * Kind 0 is WorkManager's own work update step (androidx.work: within a database transaction it
 * runs the update of one work spec, then hands the work to the schedulers). The WorkManager
 * library on the class path runs its own copy.
 */
fun SwitchCallable.kind0(): Any = run {
                val target = target as u7.s_2
                val workSpecId = argument as UUID
                val workConstraintsTracker = target.c
                val runnable = DispatchRunnable(6, target, workSpecId)
                workConstraintsTracker.b()
                // run() sits between c.b() and c.l(). o() runs only when run() returns normally,
                // and l() runs even when it throws.
                try {
                    runnable.run()
                    workConstraintsTracker.o()
                } finally {
                    workConstraintsTracker.l()
                }
                // Reached only when run() did not throw.
                u7.h_2.b(target.b, target.c, target.e)
                Unit
}

/*
 * Kind 1 is androidx.collection's own ScatterSet forEach (it walks the set's metadata words eight
 * slots at a time and passes every occupied element on), inlined into Compose runtime code. The
 * Compose runtime library on the class path runs its own copy.
 */
fun SwitchCallable.kind1(): Any = run {
                val target = target as h1.g0_2
                val arg = argument as e2.a0_2
                val groups = target.b
                val l = target.a
                val i = l.size - 2
                // Walk the control words eight slots at a time and visit every occupied slot.
                if (i >= 0) {
                    var j = 0
                    while (true) {
                        var l_slot = l[j]
                        // Words that fail this mask test are skipped whole. Inside a word, a low
                        // byte below 128 marks an occupied slot.
                        if (l_slot and l_slot.inv().shl(7) and -9187201950435737472L != -9187201950435737472L) {
                            // The last word visits 7 slots and every earlier word visits 8. For
                            // example, with i = 3: j = 0..2 gives (j - i).inv() >= 0, so 8 - 0 =
                            // 8. At j = 3, 0.inv() is -1, whose top bit gives 8 - 1 = 7.
                            val i_slot = 8 - (j - i).inv().ushr(31)
                            for (idx in 0..<i_slot) {
                                // Slot idx of word j maps to groups[j * 8 + idx]. The word is then
                                // shifted so the next slot's byte becomes the low byte.
                                if (l_slot and 255L < 128L) arg.A(groups[(j shl 3) + idx])
                                l_slot = l_slot shr 8
                            }
                            // A word shorter than 8 slots is the last one, so the walk stops
                            // there.
                            if (i_slot != 8) break
                        }
                        if (j == i) break
                        j++
                    }
                }
                Unit
}

/*
 * Kind 6 is Stripe's own API request executor (it opens the HTTPS connection, configures the
 * request, logs the response or "Exception while making Stripe API request" and wraps IOException
 * with the URL). The Stripe library on the class path runs its own copy.
 */
fun SwitchCallable.kind6(): Any = run {
                val target = target as i20.l
                val arg0 = argument as i20.b0_2
                val connectionFactory = target.d as i20.j_2
                val requestConfigurator = fb0.w_2(3)
                val url0 = arg0.f()
                val url = URL(url0)
                val urlConnection = url.openConnection()
                val httpPost =
                    urlConnection as HttpsURLConnection
                requestConfigurator.invoke(httpPost, arg0)
                val connection = i20.y_2(httpPost)
                val paymentUrl1 = arg0.f()
                val appLogger = target.f as a20.b_2
                val result =
                    runCatching {
                        val k = connection.a()
                        appLogger.c(k.toString())
                        k
                    }
                val exception = result.exceptionOrNull()
                // Success is logged before returning.
                if (exception == null) return result.getOrThrow()
                appLogger.b("Exception while making Stripe API request", exception)
                // Only IOException is wrapped, together with the request URL. Every other failure
                // is rethrown unchanged.
                if (exception is IOException) throw d1_2.a(exception, paymentUrl1)
                else throw exception
}

/*
 * Kind 7 is Compose foundation's own outline update of a shape-drawing node (the node's shape
 * creates the outline for the current size, layout direction and density). The Compose foundation
 * library on the class path runs its own copy.
 */
fun SwitchCallable.kind7(): Any = run {
                val target = target as m1.l
                val arg0 = argument as p3.f0_2
                target.E0 = target.z0.a(arg0.a.c(), arg0.layoutDirection, arg0)
                Unit
}

/*
 * Kind 8 is Compose foundation's own FocusableNode step that reads the node's current pinnable
 * container from its composition local. The Compose foundation library on the class path runs its
 * own copy.
 */
fun SwitchCallable.kind8(): Any = run {
                val ref = target as kotlin.jvm.internal.h0_2
                val node = argument as m1.z_2
                val value = p3.j_2.h(node, n3.g0_2.a)
                ref.a = value
                Unit
}

/*
 * Kind 9 is Stripe PaymentSheet's own lookup of its next-action handlers
 * (PaymentSheetNextActionHandlers by reflection, with an analytics event when they are missing).
 * The Stripe library on the class path runs its own copy.
 */
fun SwitchCallable.kind9(): Any = run {
                val target = target as o30.a_2
                val arg0 = argument as Context
                val isSetup = target.d
                // Handlers are looked up only when target.d is true, and otherwise the map is
                // empty.
                val handlers: Map<*, *> = try {
                    if (isSetup) {
                        val clazz = Class.forName(
                            "com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers"
                        )

                        // Get the value of the INSTANCE field
                        val instanceField = clazz.getDeclaredField("INSTANCE")
                        // INSTANCE is read as a static field, hence the null receiver.
                        val instance = instanceField.get(null)

                        // Call the get method on that instance
                        val get = instance!!::class.java.getDeclaredMethod("get")
                        get.invoke(instance) as Map<*, *>
                    } else {
                        emptyMap<Any?, Any?>()
                    }
                } catch (e: Exception) {
                    // A missing class, field or method publishes an event and falls back to an
                    // empty map instead of failing.
                    val eventPublisher = n30.a_2.a(arg0)
                    val event = n30.d_2.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND
                    e9_2.a(eventPublisher, event, f1_2.b(e), null, 4)
                    emptyMap<Any?, Any?>()
                }
                handlers
}

/*
 * Kind 10 is Compose runtime's own composition-data lookup (it searches the slot table's groups
 * of a node for a key and returns the data found there). The Compose runtime library on the class
 * path runs its own copy.
 */
fun SwitchCallable.kind10(): Any = run {
                val target = target as p2.e_2
                val key = argument
                val node = target.a
                val nodeParent = node.c
                val location: p2.k_2? =
                    if (!node.C) {
                        null
                    } else {
                        val nodeD =
                            nodeParent.d()
                        try {
                            var result: p2.k_2? = null
                            // Searches the groups of nodeParent for key. A slot matches when it is
                            // key itself or a g2_2 whose a is key.
                            val i = kotlin.jvm.internal.f0_2(0)
                            loop@ while (true) {
                                val index = i.a
                                if (index >= nodeParent.b) {
                                    break@loop
                                }
                                if (nodeD.l(index)) {
                                    val id = nodeD.n(i.a)
                                    if (id !== key &&
                                        (id as? g2_2)?.a !== key
                                    ) {
                                        // Not the key.
                                    } else {
                                        // A match on the group itself records a null slot index.
                                        result =
                                            p2.k_2(i.a, null)
                                        break@loop
                                    }
                                }
                                val index1 = i.a
                                val mapping =
                                    nodeD.b
                                val child1 =
                                    index1 + 1
                                val nextParentAndDistance =
                                    nodeD.c
                                // Records are 5 ints per group, and field 4 of the next record
                                // bounds this group's slots. The last group uses nodeD.e instead.
                                val nodeWithOffset = (if (child1 < nextParentAndDistance) {
                                    mapping[child1 * 5 + 4]
                                } else {
                                    nodeD.e
                                }) - m2_2.c(
                                    index1, mapping
                                )
                                var j = 0
                                while (j < nodeWithOffset) {
                                    val id = nodeD.h(i.a, j)
                                    if (id !== key &&
                                        (id as? g2_2)?.a !== key
                                    ) {
                                    } else {
                                        result =
                                            p2.k_2(i.a, j)
                                        break@loop
                                    }
                                    j++
                                }
                                i.a++
                            }
                            result
                        } finally {
                            // The reader is closed even when the search throws.
                            nodeD.c()
                        }
                    }
                if (location != null) {
                    val group = location.a
                    val b = location.b
                    // node.C is checked again because the reader is opened only while it holds.
                    val data: Collection<Any?> = if (!node.C) {
                        emptyList()
                    } else {
                        val reader = nodeParent.d()
                        try {
                            o9.c_2.d(reader, group, b)
                        } finally {
                            reader.c()
                        }
                    }
                    (data + node.D())
                } else emptyList<Any?>()
}

/*
 * Kind 12 is Compose runtime-saveable's own SaveableStateHolder step that creates an entry's
 * SaveableStateRegistry with no restored values. The Compose runtime library on the class path
 * runs its own copy.
 */
fun SwitchCallable.kind12(): Any = run {
                val target = target as n2.f_2
                val arg0 = argument as n2.e_2
                t1.h0_2(target, emptyMap(), arg0)
}

/*
 * Kind 13 is kotlinx-serialization's own enum serializer descriptor (built once from the enum's
 * serial name and its values' names). That library is on no jar of this build's class path.
 */
fun SwitchCallable.kind13(): Any = run {
                val target = target as tb0.v_2
                val arg0 = argument as String
                (target.c as tb0.u_2?) ?: (target.b as Array<Enum<*>>).let { values ->
                    tb0.u_2(
                        arg0,
                        values.size
                    ).also {
                        for (entry in values) {
                            it.b(entry.name, false)
                        }
                    }
                }
}

/*
 * Kind 14 is kotlinx-serialization's own JsonNamesMap builder (it maps each @JsonNames
 * alternative name to its element index and rejects a name claimed twice). That library is on no
 * jar of this build's class path.
 */
fun SwitchCallable.kind14(): Any = run {
                val target = target as rb0.g_2
                val arg0 = argument as ub0.c_2
                // Maps each suggested name to the index of the element that declares it.
                val result = LinkedHashMap<String, Int>()
                val configuration = arg0.a
                vb0.k_2.o(target, arg0)
                val elementsCount = target.m()
                for (index in 0 until elementsCount) {
                    // Elements without exactly one ub0.x_2 are skipped.
                    val foo = (target.o(index) as Iterable<*>).filterIsInstance<ub0.x_2>().singleOrNull()
                    val names = foo?.names() ?: continue
                    for (challengeArgN in names) {
                        val elementKind =
                            if (target.i() == rb0.i_2.c) "enum value" else "property"
                        // A name claimed by two elements is an error that names both of them.
                        if (challengeArgN in result) {
                            throw pb0.h_2(
                                "The suggested name '$challengeArgN' for $elementKind ${target.n(
                                    index
                                )} is already one of the names for $elementKind " +
                                        "${target.n(result.getValue(challengeArgN))} in $target"
                            )
                        } else {
                            result[challengeArgN] = index
                        }
                    }
                }
                // When no element suggested a name, the shared empty map is returned instead of
                // the new one.
                if (result.isEmpty()) emptyMap<String, Int>() else result
}

/*
 * Kind 16 is WorkManager's own NetworkRequestConstraintController unregister step (the shared
 * network callback is unregistered when its last listener goes). The WorkManager library on the
 * class path runs its own copy.
 */
fun SwitchCallable.kind16(): Any = run {
                val target = target as DispatchLambda
                val arg0 = argument as ConnectivityManager
                // The shared network callback is unregistered only when its last listener is
                // removed.
                synchronized(x7.h_2.b) {
                    val callbacks = x7.h_2.c
                    callbacks.remove(target)
                    if (callbacks.isEmpty()) {
                        t7.r_2.e().a(x7.j_2.a, "NetworkRequestConstraintController unregister shared callback")
                        val callback =
                            x7.h_2.a
                        arg0.unregisterNetworkCallback(callback)
                        // The fields are cleared so the next registration starts fresh.
                        x7.h_2.d = null
                        x7.h_2.e = false
                    }
                }
                Unit
}

/*
 * Kind 17 is CameraX camera2's own code (package y holds camera2's capture internals, e.g.
 * y.b0_2, the auto-exposure precapture step): it hands a list to an internal helper of its
 * session object. The CameraX library on the class path runs its own copy.
 */
fun SwitchCallable.kind17(): Any = run {
                val target = target as y.p1_2
                val arg0 = argument as List<*>
                y.o1_2.a(target.m_2, arg0)
}

/*
 * Kind 18 is Stripe's own view binding of ShippingInfoWidget (it inflates stripe_address_widget
 * into the widget and binds its country, address, city, name, phone, postal code and state
 * fields). The Stripe library on the class path runs its own copy.
 */
fun SwitchCallable.kind18(): Any = run {
                val target = target as Context
                val addressWidget = argument as ShippingInfoWidget
                LayoutInflater.from(target).inflate(R.layout.stripe_address_widget, addressWidget)

                // Each required view is looked up inside the inflated layout. A missing one throws
                // NullPointerException with its resource name.
                val countryText: CountryTextInputLayout =
                    la_2.a(addressWidget, R.id.country_autocomplete_aaw) as CountryTextInputLayout? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.country_autocomplete_aaw
                        )}"
                    )
                val addressLine1Text: StripeEditText =
                    la_2.a(addressWidget, R.id.et_address_line_one_aaw) as StripeEditText? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.et_address_line_one_aaw
                        )}"
                    )
                val addressLine2Text: StripeEditText =
                    la_2.a(addressWidget, R.id.et_address_line_two_aaw) as StripeEditText? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.et_address_line_two_aaw
                        )}"
                    )
                val cityText: StripeEditText =
                    la_2.a(addressWidget, R.id.et_city_aaw) as StripeEditText? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.et_city_aaw
                        )}"
                    )
                val nameText: StripeEditText =
                    la_2.a(addressWidget, R.id.et_name_aaw) as StripeEditText? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.et_name_aaw
                        )}"
                    )
                val phoneText: StripeEditText =
                    la_2.a(addressWidget, R.id.et_phone_number_aaw) as StripeEditText? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.et_phone_number_aaw
                        )}"
                    )
                val postalCodeText: StripeEditText =
                    la_2.a(addressWidget, R.id.et_postal_code_aaw) as StripeEditText? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.et_postal_code_aaw
                        )}"
                    )
                val stateText: StripeEditText =
                    la_2.a(addressWidget, R.id.et_state_aaw) as StripeEditText? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.et_state_aaw
                        )}"
                    )
                val addressLine1Layout: TextInputLayout =
                    la_2.a(addressWidget, R.id.tl_address_line1_aaw) as TextInputLayout? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.tl_address_line1_aaw
                        )}"
                    )
                val addressLine2Layout: TextInputLayout =
                    la_2.a(addressWidget, R.id.tl_address_line2_aaw) as TextInputLayout? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.tl_address_line2_aaw
                        )}"
                    )
                val cityLayout: TextInputLayout =
                    la_2.a(addressWidget, R.id.tl_city_aaw) as TextInputLayout? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.tl_city_aaw
                        )}"
                    )
                val nameLayout: TextInputLayout =
                    la_2.a(addressWidget, R.id.tl_name_aaw) as TextInputLayout? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.tl_name_aaw
                        )}"
                    )
                val phoneLayout: TextInputLayout =
                    la_2.a(addressWidget, R.id.tl_phone_number_aaw) as TextInputLayout? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.tl_phone_number_aaw
                        )}"
                    )
                val postalCodeLayout: TextInputLayout =
                    la_2.a(addressWidget, R.id.tl_postal_code_aaw) as TextInputLayout? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.tl_postal_code_aaw
                        )}"
                    )
                val stateLayout: TextInputLayout =
                    la_2.a(addressWidget, R.id.tl_state_aaw) as TextInputLayout? ?: throw NullPointerException(
                        "Missing required view with ID: ${addressWidget.resources.getResourceName(
                            R.id.tl_state_aaw
                        )}"
                    )

                return l20.b_2(
                    countryText,
                    addressLine1Text,
                    addressLine2Text,
                    cityText,
                    nameText,
                    phoneText,
                    postalCodeText,
                    stateText,
                    addressLine1Layout,
                    addressLine2Layout,
                    cityLayout,
                    nameLayout,
                    phoneLayout,
                    postalCodeLayout,
                    stateLayout
                )
}

/*
 * Kind 19 is WorkManager's own ConstraintTracker listener removal (under the tracker's lock,
 * tracking stops when the last listener is removed). The WorkManager library on the class path
 * runs its own copy.
 */
fun SwitchCallable.kind19(): Any = run {
                val target = target as y7.b_2
                val subscriber = argument as y7.a_2
                val mTracker = target.a
                val mLock = mTracker.c
                synchronized(mLock) {
                    // d() runs only when the subscriber was actually removed and the set became
                    // empty, so removing an absent subscriber never calls it.
                    if (mTracker.d.remove(subscriber) && mTracker.d.isEmpty()) {
                        mTracker.d()
                    }
                }
                Unit
}
