/*
 * Defines a response type with no fields. Building it through the companion invoke only runs the
 * DSL block on an empty Builder, and correctErrors returns that builder unchanged.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreatePreparedStatementResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreatePreparedStatementResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): CreatePreparedStatementResponse = CreatePreparedStatementResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
