/*
 * Holds the namedQueryId for a lookup; each invoke call makes a fresh Builder, so blocks share no
 * state, and build copies the id as set, possibly null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetNamedQueryRequest private constructor(builder: Builder) {
    public val namedQueryId: String? = builder.namedQueryId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetNamedQueryRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var namedQueryId: String? = null

        @PublishedApi
        internal fun build(): GetNamedQueryRequest = GetNamedQueryRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
