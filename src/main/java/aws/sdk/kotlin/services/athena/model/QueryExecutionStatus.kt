/*
 * State and timing of a query execution: the state, its change reason, any error, and the
 * submission and completion instants. All are optional and frozen by build.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class QueryExecutionStatus private constructor(builder: Builder) {
    public val athenaError: AthenaError? = builder.athenaError
    /**
     * The two instants are independent, and nothing checks that completion follows submission.
     */
    public val completionDateTime: Instant? = builder.completionDateTime
    /**
     * A state string that QueryExecutionState.fromValue does not know is held as its SdkUnknown
     * case. Null means no state was set.
     */
    public val state: QueryExecutionState? = builder.state
    public val stateChangeReason: String? = builder.stateChangeReason
    public val submissionDateTime: Instant? = builder.submissionDateTime

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryExecutionStatus = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var athenaError: AthenaError? = null
        public var completionDateTime: Instant? = null
        public var state: QueryExecutionState? = null
        public var stateChangeReason: String? = null
        public var submissionDateTime: Instant? = null

        @PublishedApi
        internal fun build(): QueryExecutionStatus = QueryExecutionStatus(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
