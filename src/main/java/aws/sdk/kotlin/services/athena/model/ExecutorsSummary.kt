/*
 * Describes one executor: a required id plus optional size, state, type and two Long date-time
 * fields. invoke runs the block on a fresh Builder and build copies fields, throwing if executorId
 * is still null; correctErrors supplies a fallback id for that case.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ExecutorsSummary private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when executorId was never
     * set.
     */
    public val executorId: String = requireNotNull(builder.executorId) { "A non-null value must be provided for executorId" }
    public val executorSize: Long? = builder.executorSize
    public val executorState: ExecutorState? = builder.executorState
    public val executorType: ExecutorType? = builder.executorType
    public val startDateTime: Long? = builder.startDateTime
    public val terminationDateTime: Long? = builder.terminationDateTime

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ExecutorsSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var executorId: String? = null
        public var executorSize: Long? = null
        public var executorState: ExecutorState? = null
        public var executorType: ExecutorType? = null
        public var startDateTime: Long? = null
        public var terminationDateTime: Long? = null

        @PublishedApi
        internal fun build(): ExecutorsSummary = ExecutorsSummary(this)

        internal fun correctErrors(): Builder {
            // An empty id placeholder lets build() succeed when executorId is missing.
            if (executorId == null) executorId = ""
            return this
        }
    }
}
