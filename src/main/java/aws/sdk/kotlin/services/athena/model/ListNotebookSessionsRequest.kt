package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds a result limit, a token and a notebook ID for listing the sessions of one notebook. Every
 * field is optional in this class, so build succeeds even when notebookId is null.
 */
public class ListNotebookSessionsRequest private constructor(builder: Builder) {
    /**
     * Stored without bounds checking; any Int, including zero or a negative number, passes
     * through.
     */
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val notebookId: String? = builder.notebookId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListNotebookSessionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var notebookId: String? = null

        @PublishedApi
        internal fun build(): ListNotebookSessionsRequest = ListNotebookSessionsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
