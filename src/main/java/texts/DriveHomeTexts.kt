package texts

import app.text.TextResources

/**
 * The drive-me-home page's texts: the app's text set, with the page's own title and message (the
 * set's getTitle and getSubtitle are the feedback page's).
 */
// guess: the texts.
class DriveHomeTexts(base: TextResources) : TextResources by base {
    override fun getTitle() = "Drive me home"
    override fun getSubtitle() = "Get orders on your way home."
    override fun getDescription() = "Only orders towards home"
    override fun getCountLabel() = "Daily limit"
    override fun formatCountChange(limit: String?, used: String?) = "$used of $limit rides home used today"
    override fun getDefaultCount() = "No rides home left today"
    override fun getAddressLabel() = "Home address"
}
