/*
 * Gathers nine optional fields describing a session: ids, version strings, configuration objects,
 * statistics and status. invoke runs the caller's block on a fresh Builder and build copies all
 * nine in one pass, with no cross-field checks. Its sessionId and status have the same types as in
 * GetSessionStatusResponse, so the two results can be compared field by field.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetSessionResponse private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val engineConfiguration: EngineConfiguration? = builder.engineConfiguration
    public val engineVersion: String? = builder.engineVersion
    public val notebookVersion: String? = builder.notebookVersion
    public val sessionConfiguration: SessionConfiguration? = builder.sessionConfiguration
    public val sessionId: String? = builder.sessionId
    public val statistics: SessionStatistics? = builder.statistics
    public val status: SessionStatus? = builder.status
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetSessionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var engineConfiguration: EngineConfiguration? = null
        public var engineVersion: String? = null
        public var notebookVersion: String? = null
        public var sessionConfiguration: SessionConfiguration? = null
        public var sessionId: String? = null
        public var statistics: SessionStatistics? = null
        public var status: SessionStatus? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): GetSessionResponse = GetSessionResponse(this)

        /**
         * Every field is nullable, so nothing needs a placeholder before build.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
