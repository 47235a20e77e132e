/*
 * Pairs column metadata with a list of rows, each Row holding its own list of Datum values. Both
 * parts are optional.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResultSet private constructor(builder: Builder) {
    public val resultSetMetadata: ResultSetMetadata? = builder.resultSetMetadata
    /**
     * Row order is the order of the list given to the builder. Nothing here checks that each row
     * matches the column metadata.
     */
    public val rows: List<Row>? = builder.rows

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResultSet = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var resultSetMetadata: ResultSetMetadata? = null
        public var rows: List<Row>? = null

        @PublishedApi
        internal fun build(): ResultSet = ResultSet(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
