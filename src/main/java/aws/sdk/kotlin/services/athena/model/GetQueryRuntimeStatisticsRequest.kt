/*
 * Carries the queryExecutionId for a runtime statistics call; invoke applies the caller's block to
 * a fresh Builder and build copies the id, leaving it null if the block skipped it.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetQueryRuntimeStatisticsRequest private constructor(builder: Builder) {
    public val queryExecutionId: String? = builder.queryExecutionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetQueryRuntimeStatisticsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var queryExecutionId: String? = null

        @PublishedApi
        internal fun build(): GetQueryRuntimeStatisticsRequest = GetQueryRuntimeStatisticsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
