/*
 * Returns a token and a list of NotebookSessionSummary entries. Build copies both from the
 * builder, and the list reference is shared with whatever the builder held.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListNotebookSessionsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val notebookSessionsList: List<NotebookSessionSummary>? = builder.notebookSessionsList

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListNotebookSessionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var notebookSessionsList: List<NotebookSessionSummary>? = null

        @PublishedApi
        internal fun build(): ListNotebookSessionsResponse = ListNotebookSessionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
