package yc;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import java.util.List;

/**
 * The app's copy of the maps library's circle options, with the fields open (the library class
 * keeps them private): a center, b radius in meters, c stroke width, d stroke colour, e fill
 * colour, f z-index, i visible, v clickable, w stroke pattern (null for a solid line).
 */
public final class e_2 {
    public LatLng a;
    public double b;
    public float c;
    public int d;
    public int e;
    public float f;
    public boolean i;
    public boolean v;
    public List<PatternItem> w;

    /** The same options as the library's CircleOptions, for the map to draw. */
    public CircleOptions toOptions() {
        return new CircleOptions().center(a).radius(b).strokeWidth(c).strokeColor(d).fillColor(e)
                .zIndex(f).visible(i).clickable(v).strokePattern(w);
    }

    @Override
    public String toString() {
        return "CircleOptions{center=" + a + ", radius=" + b + ", strokeWidth=" + c + ", strokeColor=" + d
                + ", fillColor=" + e + ", zIndex=" + f + ", visible=" + i + ", clickable=" + v
                + ", strokePattern=" + w + "}";
    }
}
