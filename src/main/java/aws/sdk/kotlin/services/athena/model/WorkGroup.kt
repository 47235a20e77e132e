/*
 * Immutable work group description built from a DSL Builder. Name is the only required property,
 * and requireNotNull in the constructor throws IllegalArgumentException when the Builder's name is
 * still null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class WorkGroup private constructor(builder: Builder) {
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val configuration: WorkGroupConfiguration? = builder.configuration
    public val creationTime: Instant? = builder.creationTime
    public val description: String? = builder.description
    public val identityCenterApplicationArn: String? = builder.identityCenterApplicationArn
    /**
     * Nullable even though name is not, so a missing state is kept as null.
     */
    public val state: WorkGroupState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): WorkGroup = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var configuration: WorkGroupConfiguration? = null
        public var creationTime: Instant? = null
        public var description: String? = null
        public var identityCenterApplicationArn: String? = null
        public var state: WorkGroupState? = null

        @PublishedApi
        internal fun build(): WorkGroup = WorkGroup(this)

        internal fun correctErrors(): Builder {
            // Replaces a missing name with an empty string so that a following build() passes the
            // non-null check; every other property is left as it was.
            if (name == null) name = ""
            return this
        }
    }
}
