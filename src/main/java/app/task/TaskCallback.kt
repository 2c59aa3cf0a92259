/*
 * Connects a Google Play services Task to a ResultSource by forwarding each cancel, complete,
 * success and failure callback to completion. Every forward is skipped once the source is
 * disposed. The kind value changes only onComplete.
 */
package app.task

import app.money.StringTrimmer
import reactive.ResultSource

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

class TaskCallback(
    val completion: ResultSource<Any>,
    val kind: Int
) : OnCompleteListener<Any>, OnSuccessListener<Any>, OnFailureListener, OnCanceledListener {

    override fun onCanceled() {
        if (!completion.isDisposed()) {
            // Cancellation is reported as an error, so subscribers cannot tell it apart from a
            // failure except by its message.
            completion.onError(RuntimeException("GmsTask was cancelled."))
        }
    }

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {

                if (!completion.isDisposed()) {
                    if (task.isSuccessful) {
                        // Kind 0 reads the result as a Firebase messaging token, so a non-String
                        // result throws ClassCastException.
                        completion.onSuccess(StringTrimmer.create("com.firebase.push",task.result as String))
                    } else {
                        // The task's own exception is kept as the cause.
                        completion.onError(Exception("Error on receive firebase messaging token", task.exception))
                    }
                }

            }

            else -> {
                // Any kind other than 0 reports an error on completion, even when the task
                // succeeded, so those kinds expect results through onSuccess instead.
                if (!completion.isDisposed()) {
                    completion.onError(RuntimeException("GmsTask was completed."))
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        if (!completion.isDisposed()) {
            completion.onError(e)
        }
    }

    override fun onSuccess(o : Any) {
        if (!completion.isDisposed()) {
            completion.onSuccess(o)
        }
    }

}
