/*
 * Holds an allocation record with two required fields, requestTime and status, and two optional
 * ones. The constructor rejects a missing required field through requireNotNull, which throws
 * IllegalArgumentException. Calling correctErrors first fills those two fields so build succeeds.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class CapacityAllocation private constructor(builder: Builder) {
    public val requestTime: Instant = requireNotNull(builder.requestTime) { "A non-null value must be provided for requestTime" }
    public val status: CapacityAllocationStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val requestCompletionTime: Instant? = builder.requestCompletionTime
    public val statusMessage: String? = builder.statusMessage

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CapacityAllocation = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var requestTime: Instant? = null
        public var status: CapacityAllocationStatus? = null
        public var requestCompletionTime: Instant? = null
        public var statusMessage: String? = null

        @PublishedApi
        internal fun build(): CapacityAllocation = CapacityAllocation(this)

        /**
         * Only null required fields are replaced: an unset requestTime becomes epoch second 0 and
         * an unset status becomes SdkUnknown carrying a fixed message. Values already set are
         * kept.
         */
        internal fun correctErrors(): Builder {
            if (requestTime == null) requestTime = Instant.fromEpochSeconds(0)
            if (status == null) status = CapacityAllocationStatus.SdkUnknown("no value was set")
            return this
        }
    }
}
