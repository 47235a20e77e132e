/*
 * Holds one optional TableMetadata value built through a DSL block: invoke runs the block on a
 * fresh Builder, then build copies the builder's field into a read-only property, so later builder
 * edits do not reach the result.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableMetadataResponse private constructor(builder: Builder) {
    public val tableMetadata: TableMetadata? = builder.tableMetadata

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableMetadataResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var tableMetadata: TableMetadata? = null

        @PublishedApi
        internal fun build(): GetTableMetadataResponse = GetTableMetadataResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
