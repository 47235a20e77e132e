/*
 * Summary of one session, combining its id, description, notebook version, engine version and a
 * nested SessionStatus. All are optional and built through the Builder DSL.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SessionSummary private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val engineVersion: EngineVersion? = builder.engineVersion
    public val notebookVersion: String? = builder.notebookVersion
    public val sessionId: String? = builder.sessionId
    /**
     * The nested status is built separately through the SessionStatus invoke and held by
     * reference.
     */
    public val status: SessionStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SessionSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var engineVersion: EngineVersion? = null
        public var notebookVersion: String? = null
        public var sessionId: String? = null
        public var status: SessionStatus? = null

        @PublishedApi
        internal fun build(): SessionSummary = SessionSummary(this)

        /**
         * Leaves all fields as set, so a summary may be built with no sessionId at all.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
