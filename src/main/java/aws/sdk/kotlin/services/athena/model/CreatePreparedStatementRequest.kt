/*
 * Describes a prepared statement in a request: its name, query text, work group and description,
 * all optional strings. The companion invoke runs the caller's DSL block on a fresh Builder and
 * builds, so each field not assigned stays null. correctErrors fills no defaults.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreatePreparedStatementRequest private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val queryStatement: String? = builder.queryStatement
    public val statementName: String? = builder.statementName
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePreparedStatementRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var queryStatement: String? = null
        public var statementName: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): CreatePreparedStatementRequest = CreatePreparedStatementRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
