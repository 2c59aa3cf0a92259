package async

import android.os.Handler

/** Work that belongs to a host and runs on the host's thread. */
class HostedWorker(@JvmField val host: Host) {

    /** The owner of the work: the thread it runs on and what it does there. */
    class Host(@JvmField val executor: Handler, @JvmField val work: Runnable)
}
