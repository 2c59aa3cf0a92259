package pushhandler

import push.ExternalPushHandlerCreator

/**
 * The app's push handler factory, picked by [kind] (10: the one the app builds at start), over the
 * creator of handlers for external pushes.
 */
class PushHandlerFactory(
    @JvmField val creator: ExternalPushHandlerCreator,
    @JvmField val kind: Int
)
