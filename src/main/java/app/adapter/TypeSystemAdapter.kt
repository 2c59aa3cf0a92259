package app.adapter

import android.content.Context

import com.lanviren.taxi.driver.DriverApp

import com.stripe.android.stripe3ds2.observability.ErrorReporter

import java.util.Comparator
import java.util.HashMap
import java.util.Objects
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicReference

import errors.FatalErrors

import kotlin.coroutines.CoroutineContext

import observers.ChallengeProgressFactory
import observers.MaybeResultObserver

import functions.BiConsumer
import functions.MapperFunction

import disposables.Disposable
import disposablehelpers.DisposableHelper
import containers.DisposableSlot

import nodes.LinkedQueueNode

import app.payment.screens.LongExtractor

import app.dispatch7.TaggedDispatcher

import app.format.CardFormatter

/**
 * One class plays many roles picked by kind. Each constructor fixes kind and fills delegate and
 * secondary, and each callback reads those two fields according to kind.
 */
class TypeSystemAdapter : 
    ChallengeProgressFactory<Any?>, BiConsumer<Any?, Any?>, MaybeResultObserver<Any?> {

    /**
     * This is set once per constructor. onError and onSuccess act only for kinds 2 and 23 and
     * silently ignore every other kind.
     */
    @JvmField
    val kind: Int

    // generic "variables", can be repurposed by one of the adapter kinds
    @JvmField
    val delegate: Any?
    @JvmField
    var secondary: Any? = null

    /**
     * Stores all three values unchecked, so the caller must pair kind with the types that the
     * callbacks later cast delegate and secondary to.
     */
    constructor(i: Int, o: Any?, o1: Any?) : super() {
        kind = i
        this.delegate = o
        this.secondary = o1
    }

    constructor(b1: Any?, i: Int) : super() {
        kind = i
        when (i) {
            // Kind 16 records the constructing thread in secondary; every other kind gets a fresh
            // plain object, which readValue can lock on.
            16 -> {
                delegate = b1
                secondary = Thread.currentThread()
            }
            else -> {
                secondary = Any()
                delegate = b1
            }
        }
    }

    constructor(bs: ByteArray, bs1: ByteArray) : super() {
        kind = 21
        // A null array throws NullPointerException here, so construction fails before the adapter
        // can be used.
        Objects.requireNonNull(bs)
        this.delegate = bs
        Objects.requireNonNull(bs1)
        this.secondary = bs1
    }

    constructor(b1: ErrorReporter, c: CoroutineContext) : super() {
        kind = 1
        this.delegate = b1
        this.secondary = c
    }

    // Puts the key and value mapped from the same element into the given map.
    override fun accept(u: Any?, v: Any?) {
        // u must be a mutable map. secondary maps the element to the key and delegate maps it to
        // the value, and put overwrites any earlier entry with an equal key.
        @Suppress("UNCHECKED_CAST")
        val map = u as MutableMap<Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        map.put((secondary as MapperFunction<Any?, Any?>).apply(v), (delegate as MapperFunction<Any?, Any?>).apply(v))
    }

    constructor(b1: DriverApp) : super() {
        kind = 0
        this.delegate = b1
        secondary = CardFormatter.create(TypeSystemAdapter::class.java)
    }

    /**
     * Kind 13 keeps a set ordered by the extracted long, largest first. TreeSet treats two
     * elements with the same long as duplicates and keeps only one. Kind 15 is the lock table.
     */
    constructor(i: Int) : super() {
        kind = i
        if (i == 13) {
            delegate = TreeSet(Comparator.comparingLong(LongExtractor(4)).reversed())
            secondary = HashMap<Any, Any?>()
        } else if (i == 15) {
            delegate = HashMap<Any, Any?>()
            secondary = TaggedDispatcher(20)
        } else {
            // Any other kind starts an empty linked queue: both references point at one shared
            // node until something is added.
            val reference = AtomicReference<LinkedQueueNode?>()
            delegate = reference
            val reference2 = AtomicReference<LinkedQueueNode?>()
            secondary = reference2
            val node = LinkedQueueNode()
            // The head reference is published with getAndSet after the tail is set with lazySet.
            reference2.lazySet(node)
            reference.getAndSet(node)
        }
    }

    constructor(c: Class<*>, b1: ArrayList<*>) : super() {
        kind = 17
        delegate = b1
        secondary = c
    }

    constructor(ctx: Context) : super() {
        kind = 20
        delegate = ctx
        secondary = null
    }

    override fun onError(throwable: Throwable) {
        @Suppress("UNCHECKED_CAST")
        when(kind) {
            // Kind 2 forwards to a ChallengeProgressFactory and kind 23 to a MaybeResultObserver.
            2 -> (delegate as ChallengeProgressFactory<Any?>).onError(throwable)
            23 -> (delegate as MaybeResultObserver<Any?>).onError(throwable)
        }
    }

    override fun onSuccess(u: Any?) {
        @Suppress("UNCHECKED_CAST")
        when(kind) {
            2 -> {
                // Kind 2 runs the mapper first and forwards only its result.
                map(u)
            }
            23 -> (delegate as MaybeResultObserver<Any?>).onSuccess(u)
        }

    }

    override fun onComplete() {
        // delegate is cast for every kind, so it must be a MaybeResultObserver whenever this runs,
        // or a ClassCastException is thrown.
        @Suppress("UNCHECKED_CAST")
        (delegate as MaybeResultObserver<Any?>).onComplete()
    }

    private fun map(t: Any?) {
        val result: Any
        try {
            result = applyMapping(t)
        } catch (ex: Throwable) {
            // Fatal errors are rethrown. Others reach onError, which for kind 2 passes them to
            // delegate, and the return keeps onSuccess from also firing.
            FatalErrors.throwIfFatal(ex)
            onError(ex)
            return
        }
        @Suppress("UNCHECKED_CAST")
        (delegate as ChallengeProgressFactory<Any?>).onSuccess(result)
    }

    private fun applyMapping(t: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val result: Any? = (secondary as MapperFunction<Any?, Any?>).apply(t)
        // A null from the mapper becomes a NullPointerException, which map catches and delivers as
        // an error.
        return Objects.requireNonNull<Any>(result, "The mapper function returned a null value.")
    }

    override fun onSubscribe(d: Disposable) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            2 -> (delegate as ChallengeProgressFactory<Any?>).onSubscribe(d)
            else -> DisposableHelper.setDisposable(secondary as DisposableSlot, d)
        }
    }

    fun readValue(): Any? {
        // Entering and leaving the monitor of secondary makes writes made under that same lock
        // visible before delegate is read. A null secondary throws here.
        synchronized(secondary!!) {}
        return delegate
    }

}
