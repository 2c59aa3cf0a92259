package app.fallback;

/**
 * The codec used when the device offers no media codec for a format; codec lists rank it with the
 * codec markers, below real media codecs.
 */
public final class FallbackCodec {
}
