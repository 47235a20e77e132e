/*
 * Holds the capacityReservationName for a lookup call; invoke applies the caller's block to a
 * fresh Builder and build copies the name with no check, so it may remain null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetCapacityAssignmentConfigurationRequest private constructor(builder: Builder) {
    public val capacityReservationName: String? = builder.capacityReservationName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetCapacityAssignmentConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var capacityReservationName: String? = null

        @PublishedApi
        internal fun build(): GetCapacityAssignmentConfigurationRequest = GetCapacityAssignmentConfigurationRequest(this)

        /**
         * Nothing is required, so the builder is returned as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
