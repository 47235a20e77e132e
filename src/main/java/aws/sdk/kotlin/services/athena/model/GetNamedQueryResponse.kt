/*
 * Wraps an optional NamedQuery; invoke runs the caller's block on a new Builder and build copies
 * namedQuery across, leaving it null if the block did not assign it.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetNamedQueryResponse private constructor(builder: Builder) {
    public val namedQuery: NamedQuery? = builder.namedQuery

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetNamedQueryResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var namedQuery: NamedQuery? = null

        @PublishedApi
        internal fun build(): GetNamedQueryResponse = GetNamedQueryResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
