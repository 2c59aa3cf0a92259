package u0;

/** Starts taking one picture with the processor at the given JPEG quality and rotation. */
public final class c_2 implements o4.i_2<Object> {
    public final e_2 processor;
    public final int jpegQuality;
    public final int rotation;

    public c_2(e_2 processor, int jpegQuality, int rotation) {
        this.processor = processor;
        this.jpegQuality = jpegQuality;
        this.rotation = rotation;
    }

    @Override
    public Object l(o4.h_2<Object> completer) {
        processor.a(jpegQuality, rotation, completer);
        return "takePictureInternal";
    }
}
