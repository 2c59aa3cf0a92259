package gl;

/**
 * The kind of frames the renderer samples: DEFAULT an external texture, YUV raw YUV frames.
 */
public enum InputFormat {
    DEFAULT,
    YUV
}
