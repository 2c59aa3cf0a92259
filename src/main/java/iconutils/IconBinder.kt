package iconutils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import java.util.function.Function

/** Shows a named icon of an icon source in an image view. */
object IconBinder {
    /**
     * [source] gives the drawable of an icon name; a null name, or a name the source has no icon
     * for, hides the view.
     */
    @JvmStatic
    fun bind(source: Any?, name: String?, view: ImageView) {
        @Suppress("UNCHECKED_CAST")
        val drawable = if (name != null) (source as Function<String, Drawable?>).apply(name) else null
        view.setImageDrawable(drawable)
        view.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }
}
