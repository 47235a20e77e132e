/*
 * Wrapper holding one optional ResultReuseByAgeConfiguration. Building it neither builds nor
 * checks the nested object.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResultReuseConfiguration private constructor(builder: Builder) {
    public val resultReuseByAgeConfiguration: ResultReuseByAgeConfiguration? = builder.resultReuseByAgeConfiguration

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResultReuseConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Takes an already built ResultReuseByAgeConfiguration, created through that class's own
         * invoke.
         */
        public var resultReuseByAgeConfiguration: ResultReuseByAgeConfiguration? = null

        @PublishedApi
        internal fun build(): ResultReuseConfiguration = ResultReuseConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
