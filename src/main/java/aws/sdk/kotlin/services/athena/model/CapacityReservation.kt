/*
 * Holds a reservation record with five required fields and two optional ones; the optional ones
 * include the most recent CapacityAllocation. The constructor checks each required field with
 * requireNotNull in declaration order, so the first unset field (for example, allocatedDpus) is
 * the one named in the IllegalArgumentException. Calling correctErrors beforehand fills every
 * required gap so construction can go through.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class CapacityReservation private constructor(builder: Builder) {
    public val allocatedDpus: Int = requireNotNull(builder.allocatedDpus) { "A non-null value must be provided for allocatedDpus" }
    public val creationTime: Instant = requireNotNull(builder.creationTime) { "A non-null value must be provided for creationTime" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val status: CapacityReservationStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val targetDpus: Int = requireNotNull(builder.targetDpus) { "A non-null value must be provided for targetDpus" }
    public val lastAllocation: CapacityAllocation? = builder.lastAllocation
    public val lastSuccessfulAllocationTime: Instant? = builder.lastSuccessfulAllocationTime

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CapacityReservation = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var allocatedDpus: Int? = null
        public var creationTime: Instant? = null
        public var name: String? = null
        public var status: CapacityReservationStatus? = null
        public var targetDpus: Int? = null
        public var lastAllocation: CapacityAllocation? = null
        public var lastSuccessfulAllocationTime: Instant? = null

        @PublishedApi
        internal fun build(): CapacityReservation = CapacityReservation(this)

        /**
         * Only null fields change: allocatedDpus and targetDpus become 0, creationTime becomes
         * epoch second 0, name becomes an empty string and status becomes SdkUnknown with a fixed
         * message. lastAllocation and lastSuccessfulAllocationTime stay null because they are
         * optional.
         */
        internal fun correctErrors(): Builder {
            if (allocatedDpus == null) allocatedDpus = 0
            if (creationTime == null) creationTime = Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            if (status == null) status = CapacityReservationStatus.SdkUnknown("no value was set")
            if (targetDpus == null) targetDpus = 0
            return this
        }
    }
}
