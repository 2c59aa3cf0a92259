/*
 * A single class whose role is picked by the integer kind, with two untyped slots, first and
 * second, that each method casts to the types its role needs. Roles include building view holders
 * from an enum array and a two-argument creator, collecting "name=value" entries for toString, and
 * forwarding completion and errors to a downstream, with a predicate that can turn errors into
 * completion. Others guard a counter with a flag and write a parcel for a remote service call.
 * Calling a method that belongs to another kind's slots throws ClassCastException.
 */
package app.dispatch11

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.ViewHolderFactory
import app.feed.FeedType
import credentials.RequestBuilder
import googleapi.GoogleClient
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.android.gms.common.api.internal.o_2
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.tasks.TaskCompletionSource
import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.ArrayList
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import app.payment3.da_2
import wo.a2_2
import y6.v0_2

class ComponentHolder : o_2<Any, Any>, m60.c_2, ViewHolderFactory {
    /**
     * The types held in first and second depend on kind and are checked only by each method's
     * casts.
     */
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?
    @JvmField
    val kind: Int

    /**
     * viewType is used as an index into the enum array in first, so viewType 2 selects the third
     * constant, and an index out of range throws. The creator in second receives that constant and
     * the result of pw.i_2.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): v0_2 {
        @Suppress("UNCHECKED_CAST")
        val type = (first as Array<Enum<*>>)[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflate = pw.i_2(11, layoutInflater, parent)
        @Suppress("UNCHECKED_CAST")
        val creator = second as Function2<Any, Any, v0_2>
        return creator(type, inflate)
    }

    /**
     * Kind 24 gets a separate SparseIntArray in each slot; any other kind gets a separate
     * AtomicInteger in each.
     */
    constructor(kind: Int) : this(kind, null, null) {
        first = if (kind == 24) SparseIntArray() else AtomicInteger()
        second = if (kind == 24) SparseIntArray() else AtomicInteger()
    }

    override fun b(disposable: n60.c_2) {
        (first as m60.c_2).b(disposable)
    }

    /**
     * A null value still yields an entry such as "b=null", because Kotlin's toString on a null
     * reference returns "null". Entries keep insertion order for toString.
     */
    fun add(value: Any?, name: String) {
        val entry = name + "=" + value.toString()
        @Suppress("UNCHECKED_CAST")
        val list = first as ArrayList<String>
        list.add(entry)
    }

    /**
     * The builder goes in first and the tag in second; options is not stored.
     */
    constructor(tag: String, api: Api.AbstractClientBuilder<*, *>, options: Api.ClientKey<*>) : this(5, api, tag)

    constructor(typeEnumValues: Array<out Enum<*>>, viewHolderCreator: Function2<*, *, *>) : this(23, typeEnumValues, viewHolderCreator)

    /**
     * Starts with an empty EnumMap keyed by FeedType in first and keeps source in second.
     */
    constructor(source: a2_2) : this(15, EnumMap<FeedType, Any?>(FeedType::class.java), source)

    /**
     * The downstream must sit in first and the parent in second, because onError and onComplete
     * read them in that order.
     */
    constructor(parent: a70.o_2, downstream: m60.c_2) : this(21, downstream, parent)

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The flag is ignored; both slots start null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null) {
    }

    override fun accept(client: Any, completionSource: Any) {
        @Suppress("UNCHECKED_CAST")
        val source = completionSource as TaskCompletionSource<Any>
        val owner = this.first as GoogleClient
        val params = this.second as RequestBuilder
        val remoteClient = client as BaseGmsClient<*>
        val callback = bc.c_2(owner, source)
        val service = remoteClient.service as bc.l
        // Both product ids are -1, the processing reason is 0, and the data is marked as user
        // data.
        val config = ComplianceOptions.newBuilder().setCallerProductId(-1).setDataOwnerProductId(-1)
            .setProcessingReason(0).setIsUserData(true).build()
        val creator: Parcelable.Creator<ApiMetadata> =
            ApiMetadata.CREATOR
        val apiOptions = ApiMetadata.newBuilder().setComplianceOptions(config).setCallbackSupportEnabled(false).build()
        val argument = owner.options.sessionId
        val parcel = Parcel.obtain()
        // The parcel is written as interface token, callback binder, request, session id, then
        // metadata. The receiving side reads fields by position, so this order must not change.
        parcel.writeInterfaceToken(service.c)
        val flag = bc.i_2.a
        parcel.writeStrongBinder(callback)
        bc.i_2.b(parcel, params)
        parcel.writeString(argument)
        bc.i_2.b(parcel, apiOptions)
        service.d(parcel, 4)
    }

    override fun onError(e: Throwable) {
        val downstream = this.first as m60.c_2
        // If the predicate itself throws, both the original error and the new one reach downstream
        // inside one CompositeException.
        val test = try {
            ((this.second as a70.o_2).function as p60.i_2<Any?>).test(e)
        } catch (error: Throwable) {
            da_2.a(error)
            downstream.onError(CompositeException(e, error))
            return
        }
        // A predicate result of true turns the error into normal completion; false passes the
        // original error on unchanged.
        if (test) {
            downstream.onComplete()
            return
        }
        downstream.onError(e)
        return
    }

    override fun onComplete() {
        (this.first as m60.c_2).onComplete()
    }

    /**
     * The check and the increment run under the same lock, so no increment can slip in between the
     * flag check and the count. When the flag is set, the call returns false and leaves the count
     * unchanged.
     */
    fun tryAcquire(): Boolean {
        synchronized(this) {
            var acquired = false
            if (!(this.second as AtomicBoolean).get()) {
                (this.first as AtomicInteger).incrementAndGet()
                acquired = true
            }
            return acquired
        }
    }

    fun clear2() {
        (this.first as SparseIntArray).clear()
    }

    fun release() {
        synchronized(this) {
            (this.first as AtomicInteger).decrementAndGet()
            // A count of 0 becomes -1 here. The lock is released before the throw, and the count
            // stays negative.
            if ((this.first as AtomicInteger).get() >= 0) {
                return
            }
        }
        throw IllegalStateException("Unbalanced call to unblock() detected.")
    }

    /**
     * Kind 14 renders as the held object's simple class name followed by the add() entries, for
     * example "Foo{a=1, b=null}". Other kinds use the default form.
     */
    override fun toString(): String {
        val kind = this.kind
        return if (kind != 14) {
            super.toString()
        } else {
            val stringBuilder = StringBuilder(100)
            // A null second throws NullPointerException here.
            stringBuilder.append(this.second!!::class.java.simpleName)
            stringBuilder.append('{')
            @Suppress("UNCHECKED_CAST")
            val parts = this.first as ArrayList<String>
            val partsSize = parts.size
            var i = 0
            while (i < partsSize) {
                stringBuilder.append(parts[i])
                // The separator goes only between entries, so three entries produce two ", ".
                if (i < partsSize - 1) {
                    stringBuilder.append(", ")
                }
                i++
            }
            stringBuilder.append('}')
            stringBuilder.toString()
        }
    }

    companion object {
        @JvmStatic
        fun countBlocks(itemCount: Int, blockSize: Int): Int {
            var filled = 0
            var blocks = 0
            for (item in 0..<itemCount) {
                if (++filled == blockSize) {
                    blocks++
                    filled = 0
                } else if (filled > blockSize) {
                    blocks++
                    filled = 1
                }
            }
            return if (filled + 1 > blockSize) {
                blocks + 1
            } else {
                blocks
            }
        }
    }
}
