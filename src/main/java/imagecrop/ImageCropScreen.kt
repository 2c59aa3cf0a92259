package imagecrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.documents.DocumentImage
import app.images.ImageSource
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import java.util.Optional
import visual.CropShape

/**
 * The image crop screen of a picked photo: the crop has the given shape and the result is at most
 * maxWidth by maxHeight pixels. The cropped image comes back to the activity's onActivityResult
 * with REQUEST_CODE, which hands it to onResult; the page hears it on results (an Optional of the
 * DocumentImage, empty when the driver picked nothing).
 */
class ImageCropScreen(
    val activity: Activity,
    val maxWidth: Int,
    val maxHeight: Int,
    val shape: CropShape
) {

    /** Hears each crop's result; null while the page does not listen. */
    @JvmField
    var results: ((Any) -> Unit)? = null

    /** The document the photo being picked is for. */
    private var documentId: String? = null

    /** Opens the crop screen on the image at source. */
    fun crop(source: Uri) {
        start(source, options())
    }

    /** Opens the crop screen on a photo the driver takes or picks from the gallery, for a document. */
    fun obtain(source: ImageSource, documentId: String?) {
        this.documentId = documentId
        val options = options()
        options.imageSourceIncludeCamera = source == ImageSource.CAMERA
        options.imageSourceIncludeGallery = source == ImageSource.GALLERY
        start(null, options)
    }

    /** The crop screen's answer (REQUEST_CODE): the cropped photo for its document, or none. */
    fun onResult(resultCode: Int, data: Intent?) {
        val result = CropImageContract().parseResult(resultCode, data)
        val uri = result.uriContent
        results?.invoke(if (result.isSuccessful && uri != null) Optional.of(DocumentImage(uri, documentId)) else Optional.empty<Any>())
    }

    private fun options() = CropImageOptions(
        cropShape = shape.cropperShape,
        outputRequestWidth = maxWidth,
        outputRequestHeight = maxHeight,
        outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
    )

    private fun start(source: Uri?, options: CropImageOptions) {
        val intent = CropImageContract().createIntent(activity, CropImageContractOptions(source, options))
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 203
    }
}
