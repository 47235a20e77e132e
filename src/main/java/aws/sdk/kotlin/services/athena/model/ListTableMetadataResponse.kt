package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns a token and a list of TableMetadata objects, each copied from the builder during
 * construction. The list reference is the same one the builder held.
 */
public class ListTableMetadataResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val tableMetadataList: List<TableMetadata>? = builder.tableMetadataList

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTableMetadataResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var tableMetadataList: List<TableMetadata>? = null

        @PublishedApi
        internal fun build(): ListTableMetadataResponse = ListTableMetadataResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
