/*
 * Result type with no properties. invoke applies the caller's block to a fresh Builder, and
 * build() passes that Builder to the private constructor, which reads nothing from it.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdatePreparedStatementResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdatePreparedStatementResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): UpdatePreparedStatementResponse = UpdatePreparedStatementResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
