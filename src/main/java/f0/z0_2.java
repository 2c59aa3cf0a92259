package f0;

import androidx.camera.core.ImageProxy;

/**
 * An image the camera produced, read from an image reader; closing it gives its buffer back.
 */
public interface z0_2 extends ImageProxy {
}
