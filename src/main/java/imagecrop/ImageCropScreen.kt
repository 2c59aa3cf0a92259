package imagecrop

import android.app.Activity
import android.net.Uri
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import visual.CropShape

/**
 * The image crop screen of a picked photo: the crop has the given shape and the result is at most
 * maxWidth by maxHeight pixels. The cropped image comes back to the activity's onActivityResult
 * with REQUEST_CODE.
 */
class ImageCropScreen(
    val activity: Activity,
    val maxWidth: Int,
    val maxHeight: Int,
    val shape: CropShape
) {

    /** Opens the crop screen on the image at source. */
    fun crop(source: Uri) {
        val options = CropImageOptions(
            cropShape = shape.cropperShape,
            outputRequestWidth = maxWidth,
            outputRequestHeight = maxHeight,
            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
        )
        val intent = CropImageContract().createIntent(activity, CropImageContractOptions(source, options))
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 203
    }
}
