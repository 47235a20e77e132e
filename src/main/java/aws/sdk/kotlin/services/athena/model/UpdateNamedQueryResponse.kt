/*
 * Result type without properties. invoke runs the caller's block on an empty Builder, and build()
 * passes that Builder to the private constructor, which reads nothing from it.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateNamedQueryResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateNamedQueryResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): UpdateNamedQueryResponse = UpdateNamedQueryResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
