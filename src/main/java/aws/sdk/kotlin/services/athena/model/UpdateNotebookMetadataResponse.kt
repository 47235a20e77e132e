/*
 * Empty result type with no properties. Construction still goes through invoke, which runs the
 * block on a Builder, and then build(), which hands that Builder to the private constructor.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateNotebookMetadataResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateNotebookMetadataResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): UpdateNotebookMetadataResponse = UpdateNotebookMetadataResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
