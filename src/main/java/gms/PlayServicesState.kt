package gms

import io.reactivex.rxjava3.subjects.CompletableSubject

/** Whether Play services were found usable in this process: ready completes at the first success. */
object PlayServicesState {
    @JvmField
    val ready: CompletableSubject = CompletableSubject.create()
}
