/*
 * Gives each activity one launcher and one result stream per contract in the shared static set.
 * Construction registers them all, with each callback passing its result to the onNext of that
 * contract's first object. Callers then fetch the launcher and the Observable by the same contract
 * object, and onDestroy calls onComplete on every stream before the activity is torn down.
 */
package activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

import io.reactivex.rxjava3.core.Observable

import java.util.HashMap
import java.util.HashSet

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity

import m70.h_2
import m70.o_2

abstract class RxResultProcessingActivity: AppCompatActivity() {

    @JvmField
    val resultLaunchers = HashMap<ActivityResultContract<*, *>, Pair<h_2<*>, ActivityResultLauncher<*>>>()

    companion object {
        // Every instance registers a launcher and a result stream for each of these contracts.
        @JvmField
        val registeredContracts: HashSet<ActivityResultContract<*, *>> = HashSet()
    }

    public override fun onDestroy() {
        resultLaunchers.forEach {
            (it.value.first as o_2<*>).onComplete()
        }
        super.onDestroy()
    }

    fun <I> getActivityResultLauncher(activityResultContract: ActivityResultContract<I, *>): ActivityResultLauncher<I> {
        // An unregistered contract throws a RuntimeException. A contract added to the static set
        // after this activity was built is missing here too.
        @Suppress("UNCHECKED_CAST")
        return (resultLaunchers[activityResultContract] ?: throw RuntimeException("ActivityResultContract was not registered to the current contracts")).second as ActivityResultLauncher<I>
    }

    fun <I, O : Any> getActivityResultORx(activityResultContract: ActivityResultContract<I, O>): Observable<O> {
        @Suppress("UNCHECKED_CAST")
        return Observable.wrap((resultLaunchers[activityResultContract] ?: throw RuntimeException("ActivityResultContract was not registered to the current contracts")).first as io.reactivex.rxjava3.core.ObservableSource<O>)
    }

    init {
        // This runs during construction, which keeps every registerForActivityResult call ahead of
        // the activity reaching STARTED, as the library requires.
        registeredContracts.forEach {
            val subject = h_2<Any?>()
            @Suppress("UNCHECKED_CAST")
            resultLaunchers[it] = Pair(subject, registerForActivityResult(it as ActivityResultContract<Any?, Any?>, ActivityResultCallback { result -> subject.onNext(result) }))
        }
    }

}
