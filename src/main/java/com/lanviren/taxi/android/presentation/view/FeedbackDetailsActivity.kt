package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.FeedbackDetailsViewFactory
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import s70.LazyHelper
import s70.LazyThreadSafetyMode

/**
 * The feedback details page: a title, the driver's message and a send button. Its presenter binds
 * the views below, each built by FeedbackDetailsViewFactory on first use, after the layout is set.
 */
class FeedbackDetailsActivity : BaseToolbarActivity() {

    @JvmField
    val pageTitle: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, FeedbackDetailsViewFactory(this, 0))

    @JvmField
    val messageField: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, FeedbackDetailsViewFactory(this, 1))

    @JvmField
    val sendButton: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE, FeedbackDetailsViewFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.feedback_details)
    }
}
