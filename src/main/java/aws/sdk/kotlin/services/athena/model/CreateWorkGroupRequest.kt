/*
 * Holds a request to create a work group with a name, description, tag list and a nested
 * WorkGroupConfiguration. All four fields are optional, so build always succeeds. The
 * configuration and tags are built separately and assigned to the Builder inside the DSL block.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateWorkGroupRequest private constructor(builder: Builder) {
    public val configuration: WorkGroupConfiguration? = builder.configuration
    public val description: String? = builder.description
    public val name: String? = builder.name
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateWorkGroupRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var configuration: WorkGroupConfiguration? = null
        public var description: String? = null
        public var name: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): CreateWorkGroupRequest = CreateWorkGroupRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
