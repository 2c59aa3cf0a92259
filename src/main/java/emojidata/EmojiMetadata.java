package emojidata;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

/**
 * The emoji font and the metadata table read from it, which together draw emoji.
 */
public final class EmojiMetadata {
    public final Typeface typeface;
    public final MetadataList metadata;

    public EmojiMetadata(Typeface typeface, MetadataList metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
