/*
 * Holds a result code and an optional image failure. The int constructor leaves failure null,
 * while the ImageError constructor keeps the error and sets the code to 3.
 */
package app.order2;

import app.image.ImageData;
import app.image.ImageError;

public final class ErrorResult {

    public final int code;
    public final ImageData failure;

    public ErrorResult(int code) {
        this.code = code;
        this.failure = null;
    }

    public ErrorResult(ImageError data) {
        this.code = 3;
        this.failure = data;
    }
}
