/*
 * Holds two optional version strings, one selected and one effective; invoke runs the caller's
 * block on a fresh Builder and build copies both, so either stays null if the block left it unset.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EngineVersion private constructor(builder: Builder) {
    public val effectiveEngineVersion: String? = builder.effectiveEngineVersion
    public val selectedEngineVersion: String? = builder.selectedEngineVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EngineVersion = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var effectiveEngineVersion: String? = null
        public var selectedEngineVersion: String? = null

        @PublishedApi
        internal fun build(): EngineVersion = EngineVersion(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
