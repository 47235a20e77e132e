package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds the inputs for listing notebook metadata: an optional FilterDefinition, a result limit, a
 * token and a work group. All are nullable, and build copies them without checks.
 */
public class ListNotebookMetadataRequest private constructor(builder: Builder) {
    /**
     * Held as one FilterDefinition object, not a list; null means no filter was set.
     */
    public val filters: FilterDefinition? = builder.filters
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListNotebookMetadataRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var filters: FilterDefinition? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): ListNotebookMetadataRequest = ListNotebookMetadataRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
