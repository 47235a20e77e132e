/*
 * Turns age-based reuse of earlier query results on or off, with an optional maximum age in
 * minutes. enabled is required.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResultReuseByAgeConfiguration private constructor(builder: Builder) {
    /**
     * build throws IllegalArgumentException if enabled is still null.
     */
    public val enabled: Boolean = requireNotNull(builder.enabled) { "A non-null value must be provided for enabled" }
    public val maxAgeInMinutes: Int? = builder.maxAgeInMinutes

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResultReuseByAgeConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var enabled: Boolean? = null
        public var maxAgeInMinutes: Int? = null

        @PublishedApi
        internal fun build(): ResultReuseByAgeConfiguration = ResultReuseByAgeConfiguration(this)

        /**
         * Sets a missing enabled to false, so a later build succeeds and reuse reads as off.
         * maxAgeInMinutes stays null.
         */
        internal fun correctErrors(): Builder {
            if (enabled == null) enabled = false
            return this
        }
    }
}
