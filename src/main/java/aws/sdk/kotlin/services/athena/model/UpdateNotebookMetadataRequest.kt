/*
 * Immutable request holding a notebook id, its new name and a client request token, each nullable.
 * It is filled through a DSL Builder that the private constructor reads once at build().
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateNotebookMetadataRequest private constructor(builder: Builder) {
    public val clientRequestToken: String? = builder.clientRequestToken
    public val name: String? = builder.name
    public val notebookId: String? = builder.notebookId

    public companion object {
        /**
         * An empty block is accepted and leaves all three properties null.
         */
        public operator fun invoke(block: Builder.() -> Unit): UpdateNotebookMetadataRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientRequestToken: String? = null
        public var name: String? = null
        public var notebookId: String? = null

        @PublishedApi
        internal fun build(): UpdateNotebookMetadataRequest = UpdateNotebookMetadataRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
