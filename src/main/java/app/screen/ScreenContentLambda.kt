package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme2.ThemedContent
import com.lanviren.taxi.android.presentation.StateActivity

/**
 * The Compose content of a StateActivity: draws, in the app theme, the page content that the
 * activity's controller last put into its state; nothing while there is none. navigator and
 * dispatch are the screen's navigator and the sink its actions go to.
 */
class ScreenContentLambda(
    @JvmField val activity: StateActivity,
    @JvmField val navigator: Any?,
    @JvmField val dispatch: Any?
) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        ThemedContent {
            StatePage(activity.stateHolder.value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda runs as a function of the composer and the change flags.
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun StatePage(page: Any?) {
    if (page != null) {
        (page as @Composable () -> Unit)()
    }
}
