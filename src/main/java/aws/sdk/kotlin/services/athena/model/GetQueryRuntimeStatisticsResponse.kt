/*
 * Wraps an optional QueryRuntimeStatistics; invoke runs the block on a new Builder and build
 * copies the reference, so an empty block gives a null value.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetQueryRuntimeStatisticsResponse private constructor(builder: Builder) {
    public val queryRuntimeStatistics: QueryRuntimeStatistics? = builder.queryRuntimeStatistics

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetQueryRuntimeStatisticsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var queryRuntimeStatistics: QueryRuntimeStatistics? = null

        @PublishedApi
        internal fun build(): GetQueryRuntimeStatisticsResponse = GetQueryRuntimeStatisticsResponse(this)

        /**
         * No field is required, so no placeholder is filled in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
