package visual

import com.canhub.cropper.CropImageView

/**
 * The shape an image is cropped to, with the cropper's own shape for it.
 */
enum class CropShape(val cropperShape: CropImageView.CropShape) {
    RECTANGLE(CropImageView.CropShape.RECTANGLE)
}
