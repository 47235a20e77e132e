package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gathers six optional inputs for listing table metadata: catalog, database, an expression string,
 * a result limit, a token and a work group. Build copies every field unchanged, so a missing
 * catalog or database name does not fail here.
 */
public class ListTableMetadataRequest private constructor(builder: Builder) {
    public val catalogName: String? = builder.catalogName
    public val databaseName: String? = builder.databaseName
    /**
     * Kept as an opaque string; this class neither parses nor checks it.
     */
    public val expression: String? = builder.expression
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTableMetadataRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var catalogName: String? = null
        public var databaseName: String? = null
        public var expression: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): ListTableMetadataRequest = ListTableMetadataRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
