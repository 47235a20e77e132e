/*
 * Column descriptions of a result set, held as one optional list of ColumnInfo that the Builder
 * sets and build keeps by reference.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResultSetMetadata private constructor(builder: Builder) {
    /**
     * Nothing ties the length of this list to the number of Datum values in each Row.
     */
    public val columnInfo: List<ColumnInfo>? = builder.columnInfo

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResultSetMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var columnInfo: List<ColumnInfo>? = null

        @PublishedApi
        internal fun build(): ResultSetMetadata = ResultSetMetadata(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
