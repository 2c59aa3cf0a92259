package app.forms

import app.binders.TextViewBinder
import app.binding.BoundView

/**
 * A detail row: title, subtitle, a value and a footer line.
 */
class DetailRowHolder(
    val titleText: TextViewBinder,
    val subtitleText: TextViewBinder,
    val valueState: TextViewBinder,
    val footerText: TextViewBinder,
) : BoundView
