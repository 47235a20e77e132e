/*
 * Wraps one optional PreparedStatement; invoke runs the caller's block on a new Builder and build
 * copies it over, so an empty block yields a response whose preparedStatement is null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetPreparedStatementResponse private constructor(builder: Builder) {
    public val preparedStatement: PreparedStatement? = builder.preparedStatement

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetPreparedStatementResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var preparedStatement: PreparedStatement? = null

        @PublishedApi
        internal fun build(): GetPreparedStatementResponse = GetPreparedStatementResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
