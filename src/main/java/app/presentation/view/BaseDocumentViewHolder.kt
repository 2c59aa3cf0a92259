package app.presentation.view

import android.view.View

/**
 * Base of the rows of the documents list (an image document or a text field), each with its
 * expiration block; the list's binder (FieldBinder) fills them.
 */
abstract class BaseDocumentViewHolder(itemView: View) : DocumentExpirationHolder(itemView), app.binding.BoundView
