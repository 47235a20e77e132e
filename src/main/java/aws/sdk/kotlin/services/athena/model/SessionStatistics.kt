/*
 * Usage figures for a session, held as a single optional Long of DPU execution milliseconds set on
 * the Builder.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SessionStatistics private constructor(builder: Builder) {
    /**
     * Null means unset, which is distinct from zero, and build applies no default.
     */
    public val dpuExecutionInMillis: Long? = builder.dpuExecutionInMillis

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SessionStatistics = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dpuExecutionInMillis: Long? = null

        @PublishedApi
        internal fun build(): SessionStatistics = SessionStatistics(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
