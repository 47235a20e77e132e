/*
 * Immutable request value assembled through a mutable Builder. The companion invoke runs the
 * caller's block on a fresh Builder, then build() passes that Builder to the private constructor,
 * which reads each of its five nullable properties once.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartCalculationExecutionRequest private constructor(builder: Builder) {
    public val calculationConfiguration: CalculationConfiguration? = builder.calculationConfiguration
    public val clientRequestToken: String? = builder.clientRequestToken
    public val codeBlock: String? = builder.codeBlock
    public val description: String? = builder.description
    public val sessionId: String? = builder.sessionId

    public companion object {
        /**
         * Any property the block leaves unset stays null, so building never throws here.
         */
        public operator fun invoke(block: Builder.() -> Unit): StartCalculationExecutionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var calculationConfiguration: CalculationConfiguration? = null
        public var clientRequestToken: String? = null
        public var codeBlock: String? = null
        public var description: String? = null
        public var sessionId: String? = null

        @PublishedApi
        internal fun build(): StartCalculationExecutionRequest = StartCalculationExecutionRequest(this)

        /**
         * Returns the same Builder with no property altered.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
