/*
 * Immutable record pairing a prepared statement name with an error code and message, all three
 * nullable. It is created by applying a DSL block to a Builder and passing that Builder to the
 * private constructor through build().
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UnprocessedPreparedStatementName private constructor(builder: Builder) {
    public val errorCode: String? = builder.errorCode
    public val errorMessage: String? = builder.errorMessage
    public val statementName: String? = builder.statementName

    public companion object {
        /**
         * No property is required, so an empty block yields an instance with every field null.
         */
        public operator fun invoke(block: Builder.() -> Unit): UnprocessedPreparedStatementName = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var errorCode: String? = null
        public var errorMessage: String? = null
        public var statementName: String? = null

        @PublishedApi
        internal fun build(): UnprocessedPreparedStatementName = UnprocessedPreparedStatementName(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
