/*
 * Collects six optional inputs for importing a notebook: client token, name, S3 location URI,
 * inline payload, NotebookType and work group. Every field is nullable, so build never throws
 * here, and whatever the block leaves unset is null in the result.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ImportNotebookRequest private constructor(builder: Builder) {
    public val clientRequestToken: String? = builder.clientRequestToken
    public val name: String? = builder.name
    /**
     * The URI and payload may both be set, or neither; this class stores each one exactly as
     * given.
     */
    public val notebookS3LocationUri: String? = builder.notebookS3LocationUri
    public val payload: String? = builder.payload
    public val type: NotebookType? = builder.type
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ImportNotebookRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientRequestToken: String? = null
        public var name: String? = null
        public var notebookS3LocationUri: String? = null
        public var payload: String? = null
        public var type: NotebookType? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): ImportNotebookRequest = ImportNotebookRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
