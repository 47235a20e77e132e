/*
 * Response type with no fields. The companion invoke still runs the caller's block on a Builder
 * that has nothing to set, and build returns a new instance.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutCapacityAssignmentConfigurationResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutCapacityAssignmentConfigurationResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): PutCapacityAssignmentConfigurationResponse = PutCapacityAssignmentConfigurationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
