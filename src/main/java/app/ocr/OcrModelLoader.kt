/*
 * Loads the OCR model buffer through a lazily created OcrEngine and wraps it in an OcrResult.
 * Engine access is serialized by a lock taken before fetching and released in finally. Any
 * failure, including the loader not being an OcrModelImpl, is logged and reported as null.
 */
package app.ocr

import android.content.Context
import android.util.Log
import app.core.LazyHelper
import app.core.LazyValue
import app.ocr.engine.OcrEngine
import app.ocr.engine.OcrModelSource
import app.ocr.model.OcrModelImpl
import app.ocr.result.OcrResult
import app.sync.CoroutineContextFactory
import app.sync.CoroutineContextHolder
import java.nio.ByteBuffer

abstract class OcrModelLoader(
    val context: Context,
    val fetchedModel: OcrModelSource,
) {
    /**
     * Dispatcher id 0 builds the OcrEngine from this loader's context on first use.
     */
    val lazyLoader: LazyValue = LazyHelper.create(LambdaDispatcher(this, 0))
    val semaphore: CoroutineContextHolder = CoroutineContextFactory.create()

    suspend fun loadOcrModel(model: OcrModelSource): OcrResult? {
        var ocrResult: OcrResult? = null
        try {
            val modelBuffer: ByteBuffer? = loadModelBuffer(model) as ByteBuffer?
            if (modelBuffer != null) {
                // Requires the concrete loader to be an OcrModelImpl; otherwise the
                // ClassCastException is caught below and null is returned.
                ocrResult = OcrResult(modelBuffer, (this as OcrModelImpl).modelVersion)
            }
        } catch (e: Throwable) {
            Log.e("e", "Error loading ocr version 1.1.1.16", e)
        }
        if (ocrResult == null) {
            Log.w("e", "Unable to load ocr version 1.1.1.16")
        }
        return ocrResult
    }

    suspend fun loadModelBuffer(payloadLoader: OcrModelSource): Comparable<*>? {
        // Held while fetching so concurrent loads do not use the engine at the same time.
        semaphore.lock()
        return try {
            ((lazyLoader.value as OcrEngine).fetchModel(payloadLoader)) as ByteBuffer?
        } finally {
            semaphore.unlock(null)
        }
    }
}
