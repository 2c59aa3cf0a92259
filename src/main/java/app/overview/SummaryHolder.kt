package app.overview

import app.binders.TextViewBinder
import app.binding.BoundView

/**
 * A summary row: a title over a subtitle.
 */
class SummaryHolder(
    val titleText: TextViewBinder,
    val subtitleText: TextViewBinder,
) : BoundView
