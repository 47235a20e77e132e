package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Describes one notebook: creation and last-modified times as smithy Instant values, plus name,
 * ID, NotebookType and work group. All six fields are optional and copied straight from the
 * builder, so build never fails, and no ordering between the two times is checked.
 */
public class NotebookMetadata private constructor(builder: Builder) {
    /**
     * Kept as given; nothing here ensures it is not later than lastModifiedTime.
     */
    public val creationTime: Instant? = builder.creationTime
    public val lastModifiedTime: Instant? = builder.lastModifiedTime
    public val name: String? = builder.name
    public val notebookId: String? = builder.notebookId
    public val type: NotebookType? = builder.type
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): NotebookMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var creationTime: Instant? = null
        public var lastModifiedTime: Instant? = null
        public var name: String? = null
        public var notebookId: String? = null
        public var type: NotebookType? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): NotebookMetadata = NotebookMetadata(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
