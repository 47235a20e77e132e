/*
 * Immutable summary of a prepared statement's name and last-modified time. The companion invoke
 * runs a DSL block on a fresh Builder and then calls build.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class PreparedStatementSummary private constructor(builder: Builder) {
    public val lastModifiedTime: Instant? = builder.lastModifiedTime
    public val statementName: String? = builder.statementName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PreparedStatementSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var lastModifiedTime: Instant? = null
        public var statementName: String? = null

        @PublishedApi
        internal fun build(): PreparedStatementSummary = PreparedStatementSummary(this)

        /**
         * Returns the builder untouched, because neither field is required and no null needs a
         * default.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
