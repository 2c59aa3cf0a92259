/*
 * Routes a single Function1 implementation to one of sixteen-plus bound targets by the
 * constructor's discriminator. Each case casts the argument and the bound receiver inherited from
 * FunctionReferenceImpl to the types that case expects, then calls into the receiver or starts
 * work built from it. A discriminator paired with a receiver of another type fails with
 * ClassCastException at the first cast. Discriminators outside 0 to 15 all fall into the final
 * branch, which reads a lock-guarded map.
 */
package app.bridge

import android.content.Intent
import androidx.lifecycle.e1_2
import app.bridge.j_2
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.f1_2
import com.lanviren.taxi.driver.platform.plugin.service.ForegroundNotificationService
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.ShippingInfoWidget
import fb0.g0_2
import fb0.l1_2
import java.io.File
import app.payment3.e9_2
import app.payment3.o6_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapter for function references that implement the Function1 interface.
 * The discriminator selects which bound target [invoke] calls.
 */
class FunctionReferenceAdapter(
    arity: Int,
    bindReceiver: Any?,
    ownerClass: java.lang.Class<*>?,
    funcName: String?,
    descriptor: String?,
    bindFlags: Int,
    @JvmField val discriminator: Int
) : FunctionReferenceImpl(
    arity,
    bindReceiver,
    ownerClass,
    funcName,
    descriptor,
    bindFlags
), Function1<Any?, Any?> {

    /**
     * Returns the receiver call's value for cases 0, 7, 8, 9, 10, 11 and 12; every other case
     * returns Unit once its side effects are done.
     */
    override fun invoke(arg: Any?): Any? {
        return when (discriminator) {
            0 -> {
                val value = arg as String
                val view = receiver as j_2
                view.o(value)
            }
            1 -> {
                // The cast is to a nullable Throwable, so a null argument reaches l unchanged
                // instead of failing the cast.
                val throwable = arg as Throwable?
                val dispatcher = receiver as l1_2
                dispatcher.l(throwable)
                Unit
            }
            2 -> {
                val configType = arg as i9.o_2
                val activity = receiver as CropImageActivity

                // Only ordinals 0 and 1 act; any other ordinal returns Unit without touching the
                // activity.
                when (configType.ordinal) {
                    0 -> {
                        // Temporary file that receives the captured image
                        val outUri = File.createTempFile("tmp_image_file", ".png", activity.cacheDir)
                        outUri.createNewFile()
                        // deleteOnExit only removes the file when the JVM exits normally, so the
                        // file stays in the cache directory while the activity runs.
                        outUri.deleteOnExit()
                        val fileUri = o6_2.a(activity, outUri)
                        // The same Uri is stored in O0 and then passed to Q0.a, so both refer to
                        // the one temporary file.
                        activity.O0 = fileUri
                        activity.Q0.a(fileUri)
                        Unit
                    }
                    1 -> {
                        // Pick any image content
                        activity.P0.a("image/*")
                        Unit
                    }
                    else -> Unit
                }
            }
            3 -> {
                val listener = arg as y4.o_2
                val service = receiver as ForegroundNotificationService
                service.c(listener)
                Unit
            }
            4 -> {
                val connectionState = arg as Boolean
                val dashboard = receiver as m1.s_2
                // L0's array a is scanned as one long per group of slot bytes, and array c holds
                // the element for each slot at the matching index.
                val activeCollections = dashboard.L0

                // A true argument only calls B0; the scan and the call to a() below run only for
                // false.
                if (connectionState) {
                    dashboard.B0()
                } else {
                    // Launch a task for every stored element, then clear the set
                    if (dashboard.A0 != null) {
                        val elementData = activeCollections.c
                        val controlBytes = activeCollections.a
                        // The last long of the control array is never scanned as a group. With
                        // three longs, maxIndex is 1 and groups 0 and 1 are visited; with one or
                        // zero longs, maxIndex is negative and the loop is skipped.
                        val maxIndex = controlBytes.size - 2

                        if (maxIndex >= 0) {
                            var groupIndex = 0
                            while (true) {
                                val group = controlBytes[groupIndex]
                                // Iterate through each group of 8 slots
                                val chunkMask = (-9187201950435737472L and group.inv().shl(7)) and group

                                // When chunkMask equals the constant itself, the whole group is
                                // passed over without testing its slots one by one.
                                if (chunkMask != -9187201950435737472L) {
                                    // For every group before the last, groupIndex - maxIndex is
                                    // negative, its inverse is non-negative and the shift gives 0,
                                    // so 8 slots are read. On the last group the difference is 0,
                                    // its inverse is -1, the shift gives 1, and only 7 slots are
                                    // read.
                                    val bitsInChunk = (8 - groupIndex.minus(maxIndex).inv().ushr(31))
                                    var byteValue = group

                                    repeat(bitsInChunk) {
                                        // The lowest byte of byteValue is the current slot; the
                                        // shift right by 8 at the end of each pass brings the next
                                        // slot down.
                                        val slotState = byteValue and 255L
                                        // Check if slot is occupied (not deleted/empty)
                                        if (slotState < 128L) {
                                            // Each group covers 8 elements, so group 2, slot 3
                                            // reads elementData[19].
                                            val cameraServer = elementData[(groupIndex shl 3) + it] as o1.k_2
                                            // One coroutine-style task per occupied slot is
                                            // started with dashboard.j0() and an m1.d_2 built from
                                            // the dashboard and that element.
                                            g0_2.x(
                                                dashboard.j0(),
                                                null,
                                                null,
                                                m1.d_2(dashboard, cameraServer, null, 0),
                                                3
                                            )
                                        }
                                        byteValue = byteValue shr 8
                                    }

                                    // Only the last group gives fewer than 8 slots, so this break
                                    // ends the scan right after it.
                                    if (bitsInChunk != 8) {
                                        break
                                    }
                                }

                                // Also ends the loop when the last group was skipped by the mask
                                // check and so never reached the break above.
                                if (groupIndex == maxIndex) {
                                    break
                                }
                                groupIndex++
                            }
                        }
                    }
                    // Runs after the scan whether or not A0 is null.
                    activeCollections.a()
                }
                Unit
            }
            5 -> {
                val shuftiResult = arg as o20.m
                val handler = receiver as m30.h_2
                // Cases 5 and 6 both store false under "key_has_launched" before launching; they
                // differ only in the argument type and the final int given to a2.o_2.
                handler.g.b("key_has_launched", false)
                g0_2.x(
                    e1_2.h(handler),
                    null,
                    null,
                    a2.o_2(shuftiResult, handler, null, 26),
                    3
                )
                Unit
            }
            6 -> {
                val stcResult = arg as n20.o_2
                val handler = receiver as m30.h_2
                handler.g.b("key_has_launched", false)
                g0_2.x(
                    e1_2.h(handler),
                    null,
                    null,
                    a2.o_2(stcResult, handler, null, 25),
                    3
                )
                Unit
            }
            7 -> {
                val progressEvent = arg as z90.e_2
                val templateView = receiver as n90.n_2
                templateView.N(progressEvent)
            }
            8 -> {
                val delayEvent = arg as z90.e_2
                val templateView = receiver as n90.n_2
                templateView.O(delayEvent)
            }
            9 -> {
                val value = arg as String
                // The cast result is unused; it only checks the receiver type before the call on
                // na0.d_2 with the string.
                receiver as na0.d_2
                na0.d_2.a(value)
            }
            10 -> {
                val stateEvent = arg as z90.e_2
                val handler = receiver as oa0.j_2
                handler.q(stateEvent)
            }
            11 -> {
                val modelType = arg as ra0.f_2
                val handler = receiver as oa0.j_2
                // The value of oa0.h_2(handler, modelType) becomes the result of invoke.
                oa0.h_2(handler, modelType)
            }
            12 -> {
                val modelState = arg as ua0.d_2
                val viewModel = receiver as ra0.e_2
                viewModel.a(modelState)
            }
            13 -> {
                val intent = arg as Intent?
                val activity = receiver as PaymentAuthWebViewActivity
                activity.startActivity(intent)
                Unit
            }
            14 -> {
                val error = arg as Throwable?
                val activity = receiver as PaymentAuthWebViewActivity
                // A null error is treated as completion; only a non-null error is logged and
                // turned into a result.
                if (error != null) {
                    // Handle web view error
                    val logger = n30.a_2.a(activity.getApplicationContext())
                    // f1_2.b(error) is computed separately for the log entry and for the result
                    // passed back below.
                    e9_2.a(
                        logger,
                        n30.c_2.AUTH_WEB_VIEW_FAILURE,
                        f1_2.b(error),
                        null,
                        4
                    )
                    val analytics = activity.z()
                    analytics.c.a(
                        g30.c_2.c(
                            analytics.d,
                            PaymentAnalyticsEvent.Auth3ds1ChallengeError,
                            null, null, null, null, 62
                        )
                    )
                    val result = h30.b_2.a(
                        activity.z().e(),
                        2,
                        f1_2.b(error),
                        true,
                        113
                    ).f()
                    // -1 is Activity.RESULT_OK, so the failure path still reports OK, with the
                    // error-derived bundle carried in the intent extras.
                    activity.setResult(
                        -1,
                        Intent().putExtras(result)
                    )
                } else {
                    // Handle successful completion
                    val analytics = activity.z()
                    analytics.c.a(
                        g30.c_2.c(
                            analytics.d,
                            PaymentAnalyticsEvent.Auth3ds1ChallengeComplete,
                            null, null, null, null, 62
                        )
                    )
                }
                // Both branches end here, so the activity finishes after success and after failure
                // alike.
                activity.finish()
                Unit
            }
            15 -> {
                val newDetails = arg as f20.c_2
                val widget = receiver as ShippingInfoWidget
                widget.c(newDetails)
                Unit
            }
            else -> {
                // Any discriminator not handled above lands here, including negative values.
                val updatedKeys = arg as Set<*>
                val concurrentMap = receiver as z6.g_2

                val lock = concurrentMap.d
                lock.lock()
                // toList copies the map values while lock d is held, and the lock is released in
                // finally before the copy is iterated.
                val observerList = try {
                    concurrentMap.c.values.toList()
                } finally {
                    lock.unlock()
                }

                val iterator = observerList.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as z6.l
                    throw NullPointerException()
                }
                Unit
            }
        }
    }
}
