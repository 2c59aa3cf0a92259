package app.holders

import app.binders.TextViewBinder
import app.binding.BoundView

/**
 * A row of a title over a subtitle.
 */
class TextPairHolder(
    val titleText: TextViewBinder,
    val subtitleText: TextViewBinder,
) : BoundView
