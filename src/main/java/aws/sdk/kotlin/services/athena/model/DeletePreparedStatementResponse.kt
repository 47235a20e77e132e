/*
 * Field-free response: invoke creates a Builder, runs the block, which has no properties to set,
 * and returns a new empty instance on each call.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeletePreparedStatementResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeletePreparedStatementResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): DeletePreparedStatementResponse = DeletePreparedStatementResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
