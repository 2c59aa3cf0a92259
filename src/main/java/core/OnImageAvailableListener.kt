package core

/**
 * Told when a new image can be taken from an image reader.
 */
fun interface OnImageAvailableListener {
    fun onImageAvailable(reader: ImageReaderProxy)
}
