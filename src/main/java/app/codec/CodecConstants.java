package app.codec;

import codec.IntCodec;

/** Holds a shared {@link IntCodec}. */
public abstract class CodecConstants {

    /**
     * Created once at class initialization and shared by every user of this class.
     */
    public static final IntCodec defaultCodec = new IntCodec(2);
}
