package binding

import channels.ChannelConfig
import channels.ChannelSource
import dispatch.ChannelDispatcher

/** What a channel holder is bound to: where its items come from, who gets them and how. */
class ChannelBinding(
    @JvmField val source: ChannelSource,
    @JvmField val dispatcher: ChannelDispatcher,
    @JvmField val config: ChannelConfig
)
