package u0;

/** Takes pictures: a takes one at that JPEG quality and rotation and tells completer the result. */
public interface e_2 {
    void a(int jpegQuality, int rotation, o4.h_2<Object> completer);
}
