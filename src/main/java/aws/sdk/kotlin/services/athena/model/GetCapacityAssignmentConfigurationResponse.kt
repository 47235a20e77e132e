/*
 * Wraps one optional CapacityAssignmentConfiguration result; invoke runs the block on a new
 * Builder and build copies the reference across, so a response built with an empty block has a
 * null configuration.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetCapacityAssignmentConfigurationResponse private constructor(builder: Builder) {
    public val capacityAssignmentConfiguration: CapacityAssignmentConfiguration? = builder.capacityAssignmentConfiguration

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetCapacityAssignmentConfigurationResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var capacityAssignmentConfiguration: CapacityAssignmentConfiguration? = null

        @PublishedApi
        internal fun build(): GetCapacityAssignmentConfigurationResponse = GetCapacityAssignmentConfigurationResponse(this)

        /**
         * No required field to fill.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
