/*
 * Shows the profile deletion screen: it sets the profile_deletion layout once the base onCreate
 * has run, and passes itself to oc_2.a on pause before the base pause runs. Four private lazies,
 * built from ProfileDeletionViewFactory with indices 0 to 3, are handed out unresolved through
 * public fields typed Any, so readers get the lazy objects and not their values.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import app.presentation.view.BaseToolbarActivity
import app.presentation.view.ProfileDeletionViewFactory
import app.settings.SettingsListener
import com.google.android.gms.internal.mlkit_vision_face_bundled.oc_2
import express.libya.driver.R
import s70.LazyHelper
import s70.LazyThreadSafetyMode

class ProfileDeletionActivity : BaseToolbarActivity(), SettingsListener {
    /**
     * The factory index matches the field number, and each factory is bound to this activity.
     */
    private val dependency0 = LazyHelper.create(LazyThreadSafetyMode.NONE, ProfileDeletionViewFactory(this, 0))
    private val dependency1 = LazyHelper.create(LazyThreadSafetyMode.NONE, ProfileDeletionViewFactory(this, 1))
    private val dependency2 = LazyHelper.create(LazyThreadSafetyMode.NONE, ProfileDeletionViewFactory(this, 2))
    private val dependency3 = LazyHelper.create(LazyThreadSafetyMode.NONE, ProfileDeletionViewFactory(this, 3))

    /** The same four lazies, under the names payment.form.ViewMapper 17 to 20 read them by. */
    @JvmField
    val headerState: Any = dependency0

    @JvmField
    val screenBindings: Any = dependency1

    @JvmField
    val messageState: Any = dependency2

    @JvmField
    val buttonBinder: Any = dependency3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oc_2.c(this, R.layout.profile_deletion)
    }

    override fun onPause() {
        // This runs before super.onPause, so the call sees the activity before the base class
        // pauses it.
        oc_2.a(this)
        super.onPause()
    }
}
