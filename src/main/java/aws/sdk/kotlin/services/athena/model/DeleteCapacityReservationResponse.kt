/*
 * Has no fields, yet invoke still takes a builder block so it is built the same way as the other
 * builder-based models, and the block has nothing to set.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteCapacityReservationResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteCapacityReservationResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): DeleteCapacityReservationResponse = DeleteCapacityReservationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
