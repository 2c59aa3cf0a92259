package uz;

import java.util.Optional;
import java.util.function.Function;

/**
 * Small extractors of the ui screens; kind picks one. 5: what an image view shows for an image
 * value: an icon's drawable resource id, a photo's bitmap (null for any other value). 6 to 8 take
 * a typed value apart for RouteScreen.unwrapString: 6 opens a nested Optional (a plain value
 * stays), 7 turns the value into its text, 8 trims it, giving null for a blank text.
 */
public final class Extractor implements Function {
    public final int kind;

    public Extractor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 5:
                if (value instanceof app.graphics.Icon) {
                    return ((app.graphics.Icon) value).drawable;
                }
                if (value instanceof app.image.ProfileImageData) {
                    byte[] bytes = ((app.image.ProfileImageData) value).getBytes();
                    return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
                return null;
            case 6:
                return value instanceof Optional ? ((Optional) value).orElse(null) : value;
            case 7:
                return value.toString();
            case 8: {
                String text = ((String) value).trim();
                return text.isEmpty() ? null : text;
            }
            default:
                throw new IllegalStateException("Unknown extractor kind " + kind);
        }
    }
}
