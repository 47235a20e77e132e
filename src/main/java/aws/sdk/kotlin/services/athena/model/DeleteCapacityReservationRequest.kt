/*
 * Carries the name for a capacity reservation delete call; invoke runs the caller's block on a new
 * Builder, then build copies name into the immutable request.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteCapacityReservationRequest private constructor(builder: Builder) {
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteCapacityReservationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null

        @PublishedApi
        internal fun build(): DeleteCapacityReservationRequest = DeleteCapacityReservationRequest(this)

        /**
         * No field is required, so there is nothing to patch.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
