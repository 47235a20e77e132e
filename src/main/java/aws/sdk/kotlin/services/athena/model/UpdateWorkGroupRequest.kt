/*
 * Immutable request naming a work group and carrying an optional description, WorkGroupState and
 * WorkGroupConfigurationUpdates. It is filled through a DSL Builder that build() passes to the
 * private constructor.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateWorkGroupRequest private constructor(builder: Builder) {
    /**
     * Null when no configuration change is set; the nested updates object is built separately
     * through its own DSL.
     */
    public val configurationUpdates: WorkGroupConfigurationUpdates? = builder.configurationUpdates
    public val description: String? = builder.description
    public val state: WorkGroupState? = builder.state
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateWorkGroupRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var configurationUpdates: WorkGroupConfigurationUpdates? = null
        public var description: String? = null
        public var state: WorkGroupState? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): UpdateWorkGroupRequest = UpdateWorkGroupRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
