/*
 * Maps a case number to one of many small one-argument callbacks, each casting captured and the
 * argument to the types its case expects. The cases transform offsets, filter input, query
 * cameras, describe descriptor elements, wire EditText listeners, build rounded backgrounds,
 * forward intents and store an error or a database connection on its holder. A mismatched captured
 * value or argument throws ClassCastException.
 */
package app.flow

import actions.IntentAction
import android.graphics.drawable.GradientDrawable
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText
import builtins.GeneratedDescriptor
import callbacks.ValueCallback
import camera.CameraChoice
import camera.CameraHandle
import cameraprovider.CameraProviderHandle
import com.lanviren.taxi.android.presentation.StateActivity
import database.DatabaseHolder
import descriptors.BuiltDescriptor
import domain.DomainIntent
import errors.ErrorPresenter
import errors.ReportedException
import filters.FilterHolder
import filters.InputFilter
import geometry.PackedOffset
import kotlin.jvm.functions.Function1
import app.configs.ConfigFactory
import sql.SqlConnection

// The third constructor argument is ignored; it only tells the two constructors apart.
class LambdaDispatch(
    @JvmField val caseId: Int,
    @JvmField val captured: Any?,
    extra: Any?
) : Function1<Any?, Any?> {

    /**
     * Same as the primary constructor, with captured and caseId swapped and extra set to null.
     */
    constructor(captured: Any?, caseId: Int) : this(caseId, captured, null)

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
        0 -> {
            val taskRunner = captured as TaskRunner
            val input = p1 as PackedOffset
            // Runs the packed value through the runner's transform, using its current offsetMode
            // and offsetSource, and wraps the result again.
            val value = taskRunner.transformOffset(taskRunner.offsetMode, input.packed, taskRunner.offsetSource)
            return PackedOffset(value)
        }
        1 -> {
            val callback = (captured as FilterHolder).filter
            // A missing filter accepts every input by returning true.
            return if (callback != null) callback.accept(p1) else true
        }
        9 -> {
            val dispatch = captured as LambdaDispatch
            val lambda = p1 as CameraHandle
            // Passes the camera handle on to another dispatch, whose own case decides what happens
            // to it.
            dispatch.invoke(lambda)
            return kotlin.Unit
        }
        10 -> {
            val block = captured as ValueCallback
            val lambda = p1 as CameraHandle
            // Reports the lens state read from the camera's info.
            block.invoke(lambda.cameraInfo().lensState())
            return kotlin.Unit
        }
        11 -> {
            val block = captured as ValueCallback
            val selector = p1 as CameraProviderHandle
            var available = false
            // Available is true only when the provider has both the back and the front camera; if
            // either is missing, false is reported.
            val back = CameraChoice.backCamera
            if (selector.hasCamera(back)) {
                val front = CameraChoice.frontCamera
                if (selector.hasCamera(front)) {
                    available = true
                }
            }
            block.invoke(available)
            return kotlin.Unit
        }
        13 -> {
            val names = captured as BuiltDescriptor
            val index = p1 as Int
            // Builds "name: serialName"; for example, index 1 with name "id" and serial name
            // "kotlin.Int" gives "id: kotlin.Int". An index out of range throws.
            return names.elementNames[index] + ": " + names.elementDescriptors[index].serialName()
        }
        14 -> {
            val listener = captured as View.OnTouchListener
            val view = p1 as EditText
            view.setOnTouchListener(listener)
            return kotlin.Unit
        }
        15 -> {
            val method = captured as TransformationMethod
            val view = p1 as EditText
            view.setTransformationMethod(method)
            return kotlin.Unit
        }
        16 -> {
            val listener = captured as View.OnFocusChangeListener
            val view = p1 as EditText
            view.setOnFocusChangeListener(listener)
            return kotlin.Unit
        }
        17 -> {
            val radii = captured as FloatArray
            val color = p1 as Int
            val drawable = GradientDrawable()
            // Shape 0 is GradientDrawable.RECTANGLE, and setCornerRadii takes eight floats, one
            // x/y pair per corner.
            drawable.setShape(0)
            drawable.setColor(color)
            drawable.setCornerRadii(radii)
            return drawable
        }
        21 -> {
            val filter = captured as InputFilter?
            return if (filter != null) filter.accept(p1) else true
        }
        23 -> {
            val descriptor = captured as GeneratedDescriptor
            val index = p1 as Int
            // Same format as case 13, but the element descriptor comes from a method call instead
            // of an array.
            return descriptor.elementNames[index] + ": " + descriptor.elementDescriptorAt(index).serialName()
        }
        24 -> {
            val activity = captured as StateActivity
            val intent = p1 as DomainIntent
            // Wraps the intent in an IntentAction and sends it through the activity.
            activity.sendAction(IntentAction(intent, 25))
            return kotlin.Unit
        }
        27 -> {
            val holder = captured as ErrorPresenter
            val exception = p1 as ReportedException
            // The exception is stored before refresh so the refresh can show it.
            holder.lastException = exception
            holder.refresh()
            return kotlin.Unit
        }
        28 -> {
            val host = captured as DatabaseHolder
            val db = p1 as SqlConnection
            // Replaces whatever connection the holder had before.
            host.database = db
            return kotlin.Unit
        }
        else -> {
            val factory = captured as ConfigFactory
            throw NotImplementedError()
        }
        }
    }
}
