/*
 * Declares the base for Camera2 session configuration: subclasses return SessionOptions from
 * createConfig and may veto a session setup in checkSessionConfig.
 */
package app.camera2

import camerabase.DynamicRangeProfile
import camerabase.SessionSetup
import camerainfo.CameraInfoImpl
import cameraoptions.CaptureOptions
import cameraoptions.ExposureOptions
import cameraoptions.FlashMode
import cameraoptions.FocusOptions
import cameraoptions.SessionOptions
import cameraoptions.StabilizationOptions
import initializers.InitTask
import lazyutil.LazyHelper

abstract class CameraConfig {

    /**
     * Every instance, subclasses included, hands itself to LazyHelper.create through an InitTask
     * of kind 12 at construction.
     */
    init {
        LazyHelper.create(InitTask(this, 12))
    }

    /** Creates a [SessionOptions] instance to configure the Camera2 session. */
    abstract fun createConfig(): SessionOptions

    /**
     * By default every session setup is accepted, whatever the camera info says.
     */
    open fun checkSessionConfig(
            sessionConfig: SessionSetup,
            cameraInfoInternal: CameraInfoImpl
    ): Boolean = true

    companion object {
        /**
         * Touches these option classes and values when the companion is first initialized, which
         * makes each of them load at that point.
         */
        init {
            CaptureOptions.DEFAULT
            DynamicRangeProfile.HLG_10_BIT
            CaptureOptions()
            ExposureOptions()
            StabilizationOptions.DEFAULT
            FlashMode.OFF
            StabilizationOptions()
            FocusOptions()
        }
    }
}
