/*
 * Exposes the RecipientViewHolder constructor as a View-to-holder function carrying reflection
 * metadata, so list code can build a holder for each inflated row from the shared INSTANCE.
 */
package app.activity.results

import android.view.View


/**
 * Constructor reference to [RecipientViewHolder].
 */
public class RecipientViewHolderCreator(
    arity: Int,
    owner: java.lang.Class<*>,
    name: kotlin.String,
    signature: kotlin.String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {

    /**
     * Each call builds a new holder; none is cached.
     */
    public override fun invoke(p0: View): RecipientViewHolder = RecipientViewHolder(itemView = p0)

    public companion object {
        // The metadata names a one-argument constructor taking a View, which matches invoke's
        // single parameter and arity 1.
        @JvmField
        public val INSTANCE: RecipientViewHolderCreator = RecipientViewHolderCreator(
            arity = 1,
            owner = RecipientViewHolder::class.java,
            name = "<init>",
            signature = "<init>(Landroid/view/View;)V",
            flags = 0
        )
    }
}
