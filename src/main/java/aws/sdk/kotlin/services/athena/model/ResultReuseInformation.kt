/*
 * Records whether a query reused an earlier result, as one required Boolean.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResultReuseInformation private constructor(builder: Builder) {
    /**
     * requireNotNull makes build throw IllegalArgumentException when the flag was never set.
     */
    public val reusedPreviousResult: Boolean = requireNotNull(builder.reusedPreviousResult) { "A non-null value must be provided for reusedPreviousResult" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResultReuseInformation = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var reusedPreviousResult: Boolean? = null

        @PublishedApi
        internal fun build(): ResultReuseInformation = ResultReuseInformation(this)

        /**
         * Turns a missing flag into false so that build can proceed. Call it before build.
         */
        internal fun correctErrors(): Builder {
            if (reusedPreviousResult == null) reusedPreviousResult = false
            return this
        }
    }
}
