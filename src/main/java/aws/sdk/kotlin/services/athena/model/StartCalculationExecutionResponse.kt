/*
 * Immutable result holding a calculation execution id and its CalculationExecutionState. A DSL
 * block fills a Builder, and build() hands that Builder to the private constructor.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartCalculationExecutionResponse private constructor(builder: Builder) {
    public val calculationExecutionId: String? = builder.calculationExecutionId
    public val state: CalculationExecutionState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartCalculationExecutionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var calculationExecutionId: String? = null
        /**
         * Stays null when not set; no default state is chosen.
         */
        public var state: CalculationExecutionState? = null

        @PublishedApi
        internal fun build(): StartCalculationExecutionResponse = StartCalculationExecutionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
