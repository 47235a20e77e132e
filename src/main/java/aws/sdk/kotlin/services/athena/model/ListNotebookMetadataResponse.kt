/*
 * Returns a token and a list of NotebookMetadata entries, each taken from the builder as given.
 * Null and an empty list stay distinct, because build copies the reference without substituting a
 * value.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListNotebookMetadataResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val notebookMetadataList: List<NotebookMetadata>? = builder.notebookMetadataList

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListNotebookMetadataResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var notebookMetadataList: List<NotebookMetadata>? = null

        @PublishedApi
        internal fun build(): ListNotebookMetadataResponse = ListNotebookMetadataResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
