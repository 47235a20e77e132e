/*
 * Empty result type. invoke runs the caller's block on a Builder with nothing to set, and build()
 * creates a new instance from it.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateWorkGroupResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateWorkGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): UpdateWorkGroupResponse = UpdateWorkGroupResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
