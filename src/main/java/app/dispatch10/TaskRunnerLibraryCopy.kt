/*
 * Library code that R8 had merged into app.dispatch10.TaskRunner, kept here as it was written.
 * kind3 is the body of kind 3 of run: Compose UI's AndroidContentCaptureManager handing the
 * virtual views' translation responses on (ViewTranslationCallback's
 * onVirtualViewTranslationResponses, posted to the view's thread); AndroidContentCaptureManager
 * is internal to Compose UI, so the app cannot name it. kindElse is the body of the else branch of
 * run: CameraX's image-processing teardown (the processor released, its in-use flag cleared and
 * its ImageWriter closed, held in a pair). The Compose UI and CameraX libraries on the class path
 * run their own copies of this code. The app creates TaskRunner only with kinds 0, 11 and 12, so
 * nothing in the app reaches these bodies; run now does nothing for kind 3 or a kind above 28.
 * This file stays out of the build for good and need not compile.
 */
package app.dispatch10

import android.media.ImageWriter
import android.util.LongSparseArray
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import camerabase.ImageProcessor
import java.util.concurrent.atomic.AtomicBoolean
import support.SupportHolder
import translation.TranslationResponses

fun TaskRunner.kind3() {
    TranslationResponses.dispatch(first as AndroidContentCaptureManager, second as LongSparseArray<*>)
}

fun TaskRunner.kindElse() {
    val processor = first as ImageProcessor
    val holder = second as SupportHolder
    // The processor is released, the flag is cleared, and the writer is closed only if
    // one exists.
    processor.release()
    (holder.second as AtomicBoolean).set(false)
    val writer = holder.first as ImageWriter?
    writer?.close()
}
