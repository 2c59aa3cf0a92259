package uiruntime

/** The composer that hand-written composed views emit their nodes through. */
typealias UiWriter = androidx.compose.runtime.Composer
