/*
 * Defines a response type with no fields. The companion invoke applies the DSL block to an empty
 * Builder and builds, and correctErrors returns the builder unchanged.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateWorkGroupResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateWorkGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): CreateWorkGroupResponse = CreateWorkGroupResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
