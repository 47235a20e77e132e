/*
 * Session settings: execution role, working directory, idle timeout and encryption. Each is
 * optional and set through the Builder before build fixes them.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SessionConfiguration private constructor(builder: Builder) {
    public val encryptionConfiguration: EncryptionConfiguration? = builder.encryptionConfiguration
    public val executionRole: String? = builder.executionRole
    /**
     * A Long count of seconds with no enforced range, so zero or negative values pass through
     * unchanged.
     */
    public val idleTimeoutSeconds: Long? = builder.idleTimeoutSeconds
    public val workingDirectory: String? = builder.workingDirectory

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SessionConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var encryptionConfiguration: EncryptionConfiguration? = null
        public var executionRole: String? = null
        public var idleTimeoutSeconds: Long? = null
        public var workingDirectory: String? = null

        @PublishedApi
        internal fun build(): SessionConfiguration = SessionConfiguration(this)

        /**
         * No defaults are set, so a missing timeout stays null rather than zero.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
