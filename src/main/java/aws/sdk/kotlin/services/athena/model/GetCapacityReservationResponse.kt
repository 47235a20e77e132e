/*
 * Wraps an optional CapacityReservation; invoke creates a Builder, runs the caller's block and
 * build copies capacityReservation, so callers must handle null when the block set nothing.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetCapacityReservationResponse private constructor(builder: Builder) {
    public val capacityReservation: CapacityReservation? = builder.capacityReservation

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetCapacityReservationResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var capacityReservation: CapacityReservation? = null

        @PublishedApi
        internal fun build(): GetCapacityReservationResponse = GetCapacityReservationResponse(this)

        /**
         * Returns the builder unchanged because no field is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
