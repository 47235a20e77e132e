/*
 * Carries an optional work-group name for a single request. The companion invoke applies the
 * caller's block to a new Builder, and build reads workGroup once into a val; an unset name simply
 * stays null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetWorkGroupRequest private constructor(builder: Builder) {
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetWorkGroupRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): GetWorkGroupRequest = GetWorkGroupRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
