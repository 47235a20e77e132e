/*
 * Immutable record pairing a query execution id with an error code and message, all nullable. It
 * is made by running a DSL block on a fresh Builder whose properties the private constructor reads
 * once at build().
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UnprocessedQueryExecutionId private constructor(builder: Builder) {
    public val errorCode: String? = builder.errorCode
    public val errorMessage: String? = builder.errorMessage
    /**
     * Read at construction, so later changes to the Builder do not reach an instance that is
     * already built.
     */
    public val queryExecutionId: String? = builder.queryExecutionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UnprocessedQueryExecutionId = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var errorCode: String? = null
        public var errorMessage: String? = null
        public var queryExecutionId: String? = null

        @PublishedApi
        internal fun build(): UnprocessedQueryExecutionId = UnprocessedQueryExecutionId(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
