/*
 * Passes two integer lookups on a context and string through to yb.e_2, and builds an xi.a_2 whose
 * queue and reference list are shared between a registered xi.i_2 entry and a task run on its own
 * daemon thread.
 */
package app.theme

import android.content.Context

class CleanerFactory : DefaultCallbackHolder, p60.i_2, qf.d_2, yb.c_2 {
    override fun a(context: Context, str: String, flag: Boolean): Int {
        return yb.e_2.d(context, str, flag)
    }

    override fun b(context: Context, str: String): Int {
        return yb.e_2.a(context, str)
    }

    fun validateValue(baseClass: n80.d_2, value: Any): pb0.a_2? {
        return if (baseClass.q(value)) null else null
    }

    override fun g(container: y.m1_2): Any {
        val cleaner = xi.a_2()
        val action = bd.z_2(7)
        val queue = cleaner.a
        val references = cleaner.b
        // The new entry receives the same queue and list it is added to, and the task gets both,
        // so the thread and the entry work on one shared pair.
        references.add(xi.i_2(cleaner, queue, references, action))
        val task = i5.a_2(11, queue, references)
        // background daemon thread that drains the reference queue
        val thread = Thread(task, "MlKitCleaner")
        // Set before start because setting it afterwards throws; as a daemon, this thread alone
        // never keeps the process alive.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    override fun test(obj: Any): Boolean = true
}
