/*
 * Wraps a single optional WorkGroup object. The constructor is private, so instances come only
 * from Builder.build, reached through the companion invoke; an unset workGroup gives null rather
 * than an error.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetWorkGroupResponse private constructor(builder: Builder) {
    public val workGroup: WorkGroup? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetWorkGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var workGroup: WorkGroup? = null

        @PublishedApi
        internal fun build(): GetWorkGroupResponse = GetWorkGroupResponse(this)

        /**
         * Changes nothing: workGroup is nullable, so there is no required field to default before
         * build.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
