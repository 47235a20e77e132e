/*
 * Immutable result carrying a single nullable query execution id. It is created by running a DSL
 * block on a Builder and passing that Builder to the private constructor through build().
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartQueryExecutionResponse private constructor(builder: Builder) {
    public val queryExecutionId: String? = builder.queryExecutionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartQueryExecutionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Stays null unless the block sets it.
         */
        public var queryExecutionId: String? = null

        @PublishedApi
        internal fun build(): StartQueryExecutionResponse = StartQueryExecutionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
