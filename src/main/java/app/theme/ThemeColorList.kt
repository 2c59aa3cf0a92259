package app.theme

import android.content.Context
import app.dispatch7.TaggedDispatcher

class ThemeColorList(ctx: Context, vararg val colorIds: Int) :
    TaggedDispatcher(*colorIds.map { ctx.getColor(it) }.toIntArray()) {

    // Ids are kept so colors can be re-resolved against a new context's configuration.
    fun refresh(ctx: Context) {
        delegate = colorIds.map { ctx.getColor(it) }.toIntArray()
    }
}
