/*
 * Wraps an optional QueryExecution; invoke creates a Builder, applies the block and build copies
 * queryExecution, with correctErrors returning the builder unchanged because nothing is required.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetQueryExecutionResponse private constructor(builder: Builder) {
    public val queryExecution: QueryExecution? = builder.queryExecution

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetQueryExecutionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var queryExecution: QueryExecution? = null

        @PublishedApi
        internal fun build(): GetQueryExecutionResponse = GetQueryExecutionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
