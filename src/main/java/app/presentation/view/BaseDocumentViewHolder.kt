package app.presentation.view

import android.view.View
import holders.BaseViewHolder

/**
 * Base of the rows of the documents list (an image document or a text field).
 */
open class BaseDocumentViewHolder(itemView: View) : BaseViewHolder(itemView)
