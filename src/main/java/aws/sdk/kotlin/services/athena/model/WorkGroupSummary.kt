/*
 * Immutable listing entry for a work group, filled through a DSL Builder and copied by the private
 * constructor at build(). Unlike WorkGroup, name here is nullable and no property is required, so
 * building never fails.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class WorkGroupSummary private constructor(builder: Builder) {
    public val creationTime: Instant? = builder.creationTime
    public val description: String? = builder.description
    /**
     * Held directly, not inside a configuration object as it is in WorkGroupConfiguration.
     */
    public val engineVersion: EngineVersion? = builder.engineVersion
    public val identityCenterApplicationArn: String? = builder.identityCenterApplicationArn
    /**
     * May be null; no correctErrors step fills it in.
     */
    public val name: String? = builder.name
    public val state: WorkGroupState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): WorkGroupSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var creationTime: Instant? = null
        public var description: String? = null
        public var engineVersion: EngineVersion? = null
        public var identityCenterApplicationArn: String? = null
        public var name: String? = null
        public var state: WorkGroupState? = null

        @PublishedApi
        internal fun build(): WorkGroupSummary = WorkGroupSummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
