/*
 * Holds an optional list of work group names. The companion invoke applies a DSL block to a
 * Builder and calls build. There are no required fields, so correctErrors changes nothing.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CapacityAssignment private constructor(builder: Builder) {
    public val workGroupNames: List<String>? = builder.workGroupNames

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CapacityAssignment = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var workGroupNames: List<String>? = null

        @PublishedApi
        internal fun build(): CapacityAssignment = CapacityAssignment(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
