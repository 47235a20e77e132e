/*
 * Gathers the inputs for listing databases: catalog name, result limit, token and work group. All
 * four are nullable and copied as is, so a request built from an empty block has every field null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDatabasesRequest private constructor(builder: Builder) {
    /**
     * Nullable here even though it names the catalog to search; build does not require it.
     */
    public val catalogName: String? = builder.catalogName
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListDatabasesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var catalogName: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): ListDatabasesRequest = ListDatabasesRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
