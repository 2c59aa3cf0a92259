package reflect

import app.logging.Settings2

abstract class ClassValueHolder {
    companion object {
        init {
            // Probes whether java.lang.ClassValue is available; the outcome is not kept.
            runCatching { Class.forName("java.lang.ClassValue") }.map { true }.getOrDefault(false)
        }

        /**
         * Always backed by Settings2, whatever the ClassValue probe found.
         */
        @JvmStatic
        fun <T : Any> createClassValue(compute: (Class<*>) -> T): Settings2<T> =
            Settings2(compute)
    }
}
