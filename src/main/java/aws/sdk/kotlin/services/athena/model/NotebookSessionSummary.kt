package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Pairs a session ID with its creation time, held as an Instant. Both fields are nullable, and
 * build copies them without validation or defaults.
 */
public class NotebookSessionSummary private constructor(builder: Builder) {
    public val creationTime: Instant? = builder.creationTime
    public val sessionId: String? = builder.sessionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): NotebookSessionSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var creationTime: Instant? = null
        public var sessionId: String? = null

        @PublishedApi
        internal fun build(): NotebookSessionSummary = NotebookSessionSummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
