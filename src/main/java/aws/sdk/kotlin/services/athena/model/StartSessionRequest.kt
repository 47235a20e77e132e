/*
 * Immutable request for starting a session, assembled from a DSL Builder. build() passes the
 * Builder to the private constructor, which copies its six nullable properties.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartSessionRequest private constructor(builder: Builder) {
    public val clientRequestToken: String? = builder.clientRequestToken
    public val description: String? = builder.description
    public val engineConfiguration: EngineConfiguration? = builder.engineConfiguration
    public val notebookVersion: String? = builder.notebookVersion
    /**
     * Taken as given: no range check is made, so zero, a negative count or null passes through
     * unchanged.
     */
    public val sessionIdleTimeoutInMinutes: Int? = builder.sessionIdleTimeoutInMinutes
    public val workGroup: String? = builder.workGroup

    public companion object {
        /**
         * Example: StartSessionRequest { workGroup = "wg" } yields a request with workGroup set
         * and the other five properties null.
         */
        public operator fun invoke(block: Builder.() -> Unit): StartSessionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientRequestToken: String? = null
        public var description: String? = null
        public var engineConfiguration: EngineConfiguration? = null
        public var notebookVersion: String? = null
        public var sessionIdleTimeoutInMinutes: Int? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): StartSessionRequest = StartSessionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
