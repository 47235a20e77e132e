/*
 * Holds the catalog and database a query runs against, as two optional strings set through the
 * Builder DSL and copied into an immutable object by build.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class QueryExecutionContext private constructor(builder: Builder) {
    public val catalog: String? = builder.catalog
    public val database: String? = builder.database

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryExecutionContext = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var catalog: String? = null
        public var database: String? = null

        @PublishedApi
        internal fun build(): QueryExecutionContext = QueryExecutionContext(this)

        /**
         * Nothing is defaulted, since both fields may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
