package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a file from the app's assets. Kind 0 gives a file descriptor of the asset, kind 1 (or
 * any other) a stream of its bytes.
 */
public final class j_2 extends AssetPathFetcher<Object> {
    public final int kind;

    public j_2(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(AssetManager assetManager, String path) throws IOException {
        if (kind == 0) {
            return assetManager.openFd(path).getParcelFileDescriptor();
        }
        return assetManager.open(path);
    }

    @Override
    protected void close(Object data) throws IOException {
        ((Closeable) data).close();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class<Object> getDataClass() {
        return (Class) (kind == 0 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
