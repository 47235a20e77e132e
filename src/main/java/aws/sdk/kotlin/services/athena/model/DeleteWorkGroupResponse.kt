/*
 * Empty response built through the same invoke, Builder and build path as the request models, with
 * correctErrors returning the builder unchanged.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteWorkGroupResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteWorkGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): DeleteWorkGroupResponse = DeleteWorkGroupResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
