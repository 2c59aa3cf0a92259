/*
 * Serves heatmap tiles to a remote map renderer through binder transaction code 1. For a request
 * it reads the tile's x, y and zoom and turns them into a square on the unit world. It then
 * queries the tile source's spatial index for heatmap polygons in that square, plus the part that
 * wraps across the horizontal edge. Each polygon is drawn onto a 512 by 512 bitmap, filled by its
 * level color and outlined with one stroke color, with its holes drawn on top. The bitmap is sent
 * back as PNG bytes, or as the shared empty tile when nothing was found. Any other transaction
 * code is not handled and returns false.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;

import express.libya.driver.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.deeplink.DeepLinkDependencies;
import geometry.Bounds;
import app.maps.ScaleFunction;
import app.remote.RemoteStub;
import app.tiles.internal.ITileProvider;
import app.tiles.internal.ParcelUtil;
import app.ui.context.ContextHolder;
import app.ui.listeners.HeatmapItem;
import app.ui.listeners.ListenerHolder;
import app.ui.providers.ResourceProvider;
import ui.visibility.CacheKey;

/**
 * The stub class of {@link ITileProvider}.
 */
public final class TileProviderStub extends RemoteStub implements ITileProvider {

    public static final int DEFAULT_VALUE;

    /**
     * Supplies the tile source, the color provider and the drawPath routine that renders each
     * ring.
     */
    public final DeepLinkDependencies heatmapHolder;

    static {
        DEFAULT_VALUE = 0;
    }

    public TileProviderStub(DeepLinkDependencies heatmapHolder) {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate", 4);
        this.heatmapHolder = heatmapHolder;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                final List<HeatmapItem> heatmapItems;
                // The three ints are read in the order x, y, zoom, which the caller must use when
                // writing.
                int x = data.readInt();
                int y = data.readInt();
                int zoom = data.readInt();

                ParcelUtil.enforceInterface(data);

                ListenerHolder source = (ListenerHolder) heatmapHolder.tileSource;
                // The index is read while its holder is locked, so the results come from a single
                // state of the index.
                synchronized (source) {
                    // A source with no index gives an empty list, which leads to the empty tile.
                    if (source.index == null) {
                        heatmapItems = Collections.emptyList();
                    } else {
                        // A tile spans 1/2^zoom of the world on each axis. For example, zoom 2, x
                        // 1 and y 3 give scale 0.25, an x range of 0.25 to 0.5 and a y range of
                        // 0.75 to 1.0.
                        double scale = 1.0 / Math.pow(2.0, zoom);
                        double minX = x * scale;
                        double maxX = (x + 1) * scale;
                        double minY = y * scale;
                        double maxY = (y + 1) * scale;
                        Bounds bounds = new Bounds(minX, maxX, minY, maxY);
                        ArrayList<HeatmapItem> wrapped = new ArrayList<>();
                        // A tile reaching past the horizontal world edge also queries the wrapped-around part.
                        if (minX < 0.0) {
                            // For example, minX of -0.25 queries the range from 0.75 to 1.0.
                            Bounds wrappedBounds = new Bounds(minX + 1.0, 1.0, minY, maxY);
                            wrapped = new ArrayList<>();
                            source.index.query(wrappedBounds, wrapped);
                        } else if (maxX > 1.0) {
                            // For example, maxX of 1.25 queries the range from 0.0 to 0.25.
                            Bounds wrappedBounds = new Bounds(0.0, maxX - 1.0, minY, maxY);
                            wrapped = new ArrayList<>();
                            source.index.query(wrappedBounds, wrapped);
                        }
                        ArrayList<HeatmapItem> found = new ArrayList<>();
                        source.index.query(bounds, found);
                        // Items from the tile's own range come first, followed by the
                        // wrapped-range items.
                        found.addAll(wrapped);
                        heatmapItems = found;
                    }
                }

                ChallengeFragment tile;
                if (!heatmapItems.isEmpty()) {
                    double scale = 1.0 / Math.pow(2.0, zoom);
                    // ex is the world width of one pixel. At zoom 0 that is 1/512, and each higher
                    // zoom halves it.
                    double ex = scale / 512;
                    // x1 and y1 are built from the tile's world origin on each axis and the pixel
                    // size, and are passed to every drawPath call to map ring points onto the
                    // bitmap.
                    ScaleFunction x1 = new ScaleFunction(scale * x, ex, 0);
                    ScaleFunction y1 = new ScaleFunction(scale * y, ex, 1);

                    ByteArrayOutputStream stream;
                    Bitmap bmp = Bitmap.createBitmap(
                            512, 512,
                            Bitmap.Config.ARGB_8888);
                    Canvas cvs = new Canvas(bmp);

                    for (HeatmapItem item : heatmapItems) {
                        // Colors are resolved through the provider's context for every item.
                        ContextHolder colors = (ContextHolder) ((ResourceProvider) heatmapHolder.colorProvider).delegate;
                        CacheKey style = item.key;
                        Context context = colors.context;
                        // Only this one style is drawn. Any other style name throws, and that
                        // aborts the whole tile request.
                        if (!style.name.equals("HEATMAP_POLYGON_STYLE_8_RESOLUTION")) {
                            throw new RuntimeException(style.name.concat(" not supported!"));
                        }
                        int outer = context.getColor(R.color.heatmap_8_resolution_stroke);
                        String level = (String) style.attributes.get("level");
                        Integer inner;
                        // Levels "1" to "5" pick a fill color, and any other level leaves the fill
                        // null. A missing level attribute makes this switch throw a
                        // NullPointerException.
                        switch (level) {
                            case "1":
                                inner = context.getColor(R.color.heatmap_8_resolution_level_1);
                                break;
                            case "2":
                                inner = context.getColor(R.color.heatmap_8_resolution_level_2);
                                break;
                            case "3":
                                inner = context.getColor(R.color.heatmap_8_resolution_level_3);
                                break;
                            case "4":
                                inner = context.getColor(R.color.heatmap_8_resolution_level_4);
                                break;
                            case "5":
                                inner = context.getColor(R.color.heatmap_8_resolution_level_5);
                                break;
                            default:
                                inner = null;
                                break;
                        }

                        // The outer ring is drawn first, and then each hole is drawn over it with
                        // fill 0, which is fully transparent in ARGB, and the same stroke.
                        heatmapHolder.drawPath(cvs, inner, outer, item.outer, x1, y1);
                        for (Object hole : item.holes) {
                            heatmapHolder.drawPath(cvs, 0, outer, (List) hole, x1, y1);
                        }
                    }
                    stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument has no effect on the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();

                    tile = new ChallengeFragment(512, 512, bytes);
                    // The bitmap is recycled only after its pixels have been copied into the byte
                    // array.
                    bmp.recycle();
                } else {
                    tile = TileConstants.EMPTY_TILE;
                }
                // The reply holds a no-exception marker, then 1 to show that a tile follows, and
                // then the tile itself.
                reply.writeNoException();
                reply.writeInt(1);
                tile.writeToParcel(reply, 1);
                return true;
            }
        }
        // Codes other than 1 are reported as not handled.
        return false;
    }

}
