/*
 * Builds Kotlin reflection objects from compiler-generated references. Classes come from Caches
 * and containers from a concurrent cache. Property and function references become Impl objects
 * tied to their owner's DeclarationContainer, or EmptyContainer when the owner is anything else.
 * Lambda rendering rebuilds a function from the lambda class's @Metadata to print its signature
 * and otherwise defers to the superclass.
 */
package reflect

import app.logging.Settings2
import com.google.android.gms.internal.mlkit_vision_face_bundled.v0_2
import app.common.ForwardingHandler
import descriptors.FunctionDescriptor
import errors.MissingFieldsError
import java.io.ByteArrayInputStream
import java.util.concurrent.ConcurrentHashMap
import jvmmetadata.JvmProtoUtil
import jvmmetadata.MetadataDecoder
import kotlin.Metadata
import kotlin.jvm.functions.Function1
import loaders.FunctionLoader
import metadata.FunctionProto
import metadataversion.MetadataVersion
import payment.FunctionParameters
import protobuf.CodedStream
import protobuf.Message
import protobuf.ProtoParseException
import reflectapi.BoundPropertyRef
import reflectapi.ClassRef
import reflectapi.ContainerRef
import reflectapi.FunctionRef
import reflectapi.ParameterKind
import reflectapi.PropertyRef
import reflectapi.ReceiverPropertyRef
import reflectapi.UnboundPropertyRef

open class ReflectionFactoryImpl : kotlin.jvm.internal.j0_2(0) {

    override fun b(jClass: Class<*>): ClassRef = Caches.getOrCreateClass(jClass)

    /**
     * Get-or-compute without a lock: two threads may both run compute for the same class, but
     * putIfAbsent keeps only the first stored value and both callers return that one.
     */
    override fun c(jClass: Class<*>): ContainerRef {
        val cache: Settings2<*> = Caches.containerCache
        val map = cache.map as ConcurrentHashMap<Any?, Any?>
        var value = map[jClass]
        if (value == null) {
            value = (cache.compute as Function1<Class<*>, Any?>).invoke(jClass)
            val previous = map.putIfAbsent(jClass, value)
            if (previous != null) {
                value = previous
            }
        }
        return value as ContainerRef
    }

    override fun d(reference: kotlin.jvm.internal.t_2): BoundPropertyRef =
        BoundPropertyImpl(containerOf(reference), reference.name, reference.signature, reference.boundReceiver)

    override fun g(reference: kotlin.jvm.internal.a0_2): UnboundPropertyRef =
        UnboundPropertyImpl(containerOf(reference), reference.name, reference.signature)

    override fun f(reference: kotlin.jvm.internal.y_2): ReceiverPropertyRef =
        ReceiverPropertyImpl(containerOf(reference), reference.name, reference.signature, reference.boundReceiver)

    override fun e(reference: kotlin.jvm.internal.x_2): PropertyRef =
        PropertyImpl(containerOf(reference), reference.name, reference.signature, reference.boundReceiver)

    override fun a(n: kotlin.jvm.internal.n_2): FunctionRef {
        return FunctionImpl(containerOf(n), n.name, n.signature, null, n.boundReceiver)
    }

    /**
     * Forwards to h, so both produce the same rendering.
     */
    override fun i(f: kotlin.jvm.internal.r_2): String {
        return h(f)
    }

    /**
     * Output is the optional receiver type and a dot, then the parameters joined by ", " inside
     * parentheses, then " -> " and the return type.
     */
    override fun h(lambda: kotlin.jvm.internal.m): String {
        val function = functionOf(lambda)

        if (function != null) {
            val kFunction = ReflectUtil.asFunctionImpl(function)
            if (kFunction != null) {
                val builder = StringBuilder()

                // Exactly one extension receiver is rendered as the "Receiver." prefix.
                val extensionReceiverParameter = kFunction.parameters.singleOrNull {
                    (it as ParameterImpl).kind == ParameterKind.EXTENSION_RECEIVER
                }
                if (extensionReceiverParameter != null) {
                    builder.append(v0_2.h((extensionReceiverParameter as ParameterImpl).type))
                    builder.append(".")
                }

                FunctionParameters.of(kFunction)
                    .joinTo(builder, ", ", "(", ")", transform = Renderers.parameterRenderer)
                builder.append(" -> ")

                builder.append(v0_2.h(kFunction.returnType))

                return builder.toString()
            }
        }

        // Reached when the lambda has no usable metadata or the rebuilt function is not a
        // FunctionImpl.
        return super.h(lambda)
    }

    companion object {
        /**
         * Any owner that is not a DeclarationContainer, null included, maps to the shared
         * EmptyContainer.
         */
        @JvmStatic
        fun containerOf(e: kotlin.jvm.internal.e_2): DeclarationContainer =
            when (val owner = e.owner) {
                is DeclarationContainer -> owner
                else -> EmptyContainer.instance
            }
    }
}

// Rebuilds a function from the lambda class's @Metadata, or returns null when none is present.
private fun functionOf(lambda: kotlin.jvm.internal.m): FunctionImpl? {
    val metadata = lambda.javaClass.getAnnotation(Metadata::class.java) ?: return null
    // An empty data1 array returns null before any decoding.
    val data1 = metadata.data1.takeIf(Array<*>::isNotEmpty) ?: return null
    val strings = metadata.data2
    // The name resolver and the function proto are read from one stream in order, so the resolver
    // must be consumed first to leave the stream at the proto.
    val stream = ByteArrayInputStream(MetadataDecoder.decodeBytes(data1))
    val nameResolver = JvmProtoUtil.readNameResolver(stream, strings)
    val input = CodedStream(stream)
    val message = FunctionProto.parser.parsePartialFrom(input, JvmProtoUtil.extensionRegistry) as Message
    try {
        // Confirms the input ended cleanly; on failure the partly parsed message is attached to
        // the exception before rethrowing.
        input.checkLastTag(0)
    } catch (e: ProtoParseException) {
        e.unfinishedMessage = message
        throw e
    }
    // A proto missing required fields is rejected with the same exception type, also carrying the
    // partial message.
    if (!message.isInitialized()) {
        val error = ProtoParseException(MissingFieldsError(1).message)
        error.unfinishedMessage = message
        throw error
    }
    val proto = message as FunctionProto
    // The flag is bit 8 of extraInt: 9 and 8 is 8, giving true, while 6 and 8 is 0, giving false.
    val version = MetadataVersion(metadata.metadataVersion, (metadata.extraInt and 8) != 0)
    val descriptor = ReflectUtil.deserialize(
        lambda.javaClass,
        proto,
        nameResolver,
        ForwardingHandler(proto.typeTable),
        version,
        FunctionLoader.instance
    ) as FunctionDescriptor

    // The rebuilt function has no known owner, so it is placed in EmptyContainer.
    return FunctionImpl(EmptyContainer.instance, descriptor)
}
