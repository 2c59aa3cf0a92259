package async

/** A task posted to a host's thread; kind 9 runs the host's work. */
class HostTask(@JvmField val host: HostedWorker.Host, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> host.work.run()
            else -> throw IllegalStateException("Unknown host task kind $kind")
        }
    }
}
