/*
 * Immutable request naming a prepared statement, its work group, a new query statement and a
 * description. It is filled through a DSL Builder whose four nullable properties the private
 * constructor reads at build().
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdatePreparedStatementRequest private constructor(builder: Builder) {
    public val description: String? = builder.description
    /**
     * Carried as given: nothing here parses or checks the statement text, and null is allowed.
     */
    public val queryStatement: String? = builder.queryStatement
    public val statementName: String? = builder.statementName
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdatePreparedStatementRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var queryStatement: String? = null
        public var statementName: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): UpdatePreparedStatementRequest = UpdatePreparedStatementRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
