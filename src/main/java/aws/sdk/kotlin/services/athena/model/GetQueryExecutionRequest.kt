/*
 * Carries the queryExecutionId for a get call; invoke fills a fresh Builder through the caller's
 * block and build copies the id, which remains null if never set.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetQueryExecutionRequest private constructor(builder: Builder) {
    public val queryExecutionId: String? = builder.queryExecutionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetQueryExecutionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var queryExecutionId: String? = null

        @PublishedApi
        internal fun build(): GetQueryExecutionRequest = GetQueryExecutionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
