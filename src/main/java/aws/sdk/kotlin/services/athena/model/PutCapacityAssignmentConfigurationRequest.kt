/*
 * Request value holding a capacity reservation name and its list of capacity assignments. The
 * companion invoke configures a Builder through a DSL block, and build copies both fields into the
 * immutable object.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutCapacityAssignmentConfigurationRequest private constructor(builder: Builder) {
    /**
     * The list reference is taken from the builder as is, so the request and the builder share one
     * list object.
     */
    public val capacityAssignments: List<CapacityAssignment>? = builder.capacityAssignments
    public val capacityReservationName: String? = builder.capacityReservationName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutCapacityAssignmentConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var capacityAssignments: List<CapacityAssignment>? = null
        public var capacityReservationName: String? = null

        @PublishedApi
        internal fun build(): PutCapacityAssignmentConfigurationRequest = PutCapacityAssignmentConfigurationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
