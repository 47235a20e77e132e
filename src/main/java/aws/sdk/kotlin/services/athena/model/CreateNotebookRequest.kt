/*
 * Holds a request with optional clientRequestToken, name and workGroup strings. None is required,
 * so build never throws and correctErrors passes the builder through. Any field left unset in the
 * DSL block stays null in the built request.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateNotebookRequest private constructor(builder: Builder) {
    public val clientRequestToken: String? = builder.clientRequestToken
    public val name: String? = builder.name
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateNotebookRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientRequestToken: String? = null
        public var name: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): CreateNotebookRequest = CreateNotebookRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
