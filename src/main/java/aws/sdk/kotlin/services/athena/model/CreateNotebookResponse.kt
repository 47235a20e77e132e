/*
 * Holds the optional notebookId in a response. The companion invoke runs a DSL block on a new
 * Builder and then builds. correctErrors has nothing to default.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateNotebookResponse private constructor(builder: Builder) {
    public val notebookId: String? = builder.notebookId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateNotebookResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var notebookId: String? = null

        @PublishedApi
        internal fun build(): CreateNotebookResponse = CreateNotebookResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
