package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.views.BaseModalActivity
import com.google.android.gms.internal.mlkit_vision_face_bundled.mf_2
import express.libya.driver.R
import s70.LazyHelper
import s70.LazyThreadSafetyMode

/**
 * The sign-in status page: where the connection to the server and the sign-in stand. Its
 * controller (app.signin.SignInStatusController) gives it the title and message, the progress, up
 * to two actions and the update switch; SignInStatusImageBinder shows the environment image.
 * The views are looked up on first use.
 */
class SignInStatusActivity : BaseModalActivity() {

    @JvmField
    val imageContainer: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewGroup>(R.id.sign_in_status_image_container) }

    @JvmField
    val statusImage: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.sign_in_status_image) }

    @JvmField
    val titleView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.sign_in_status_title) }

    @JvmField
    val subtitleView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.sign_in_status_subtitle) }

    @JvmField
    val descriptionView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.sign_in_status_description) }

    /** The progress shown while the app connects, signs in or waits. */
    @JvmField
    val challengeView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.sign_in_status_progress) }

    /** The "show app updates" switch under the actions (FormPresenter's toggle flag). */
    @JvmField
    val actionView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.sign_in_status_update_switch) }

    /** The switch's on/off label. */
    @JvmField
    val footerView: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.sign_in_status_update_label) }

    @JvmField
    val primaryButton: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { findViewById<Button>(R.id.sign_in_status_primary_button) }

    @JvmField
    val secondaryButton: Any = LazyHelper.lazy(LazyThreadSafetyMode.NONE) { findViewById<Button>(R.id.sign_in_status_secondary_button) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mf_2.b(this, R.layout.sign_in_status)
    }
}
