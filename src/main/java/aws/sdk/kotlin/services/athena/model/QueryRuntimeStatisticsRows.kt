/*
 * Byte and row counts read in and written out by a query, as four optional Long values collected
 * on the Builder and fixed by build.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class QueryRuntimeStatisticsRows private constructor(builder: Builder) {
    /**
     * Nothing relates input counts to output counts. Each field is stored exactly as given, and
     * null stays distinct from zero.
     */
    public val inputBytes: Long? = builder.inputBytes
    public val inputRows: Long? = builder.inputRows
    public val outputBytes: Long? = builder.outputBytes
    public val outputRows: Long? = builder.outputRows

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryRuntimeStatisticsRows = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var inputBytes: Long? = null
        public var inputRows: Long? = null
        public var outputBytes: Long? = null
        public var outputRows: Long? = null

        @PublishedApi
        internal fun build(): QueryRuntimeStatisticsRows = QueryRuntimeStatisticsRows(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
