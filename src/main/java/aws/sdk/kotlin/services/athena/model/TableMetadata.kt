/*
 * Immutable table description built from a DSL Builder, in which name is the single required
 * property. The constructor throws IllegalArgumentException through requireNotNull if the
 * Builder's name is still null at build time.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class TableMetadata private constructor(builder: Builder) {
    /**
     * Fails construction when name is null, for example TableMetadata { } with no name set.
     */
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val columns: List<Column>? = builder.columns
    public val createTime: Instant? = builder.createTime
    public val lastAccessTime: Instant? = builder.lastAccessTime
    public val parameters: Map<String, String>? = builder.parameters
    public val partitionKeys: List<Column>? = builder.partitionKeys
    public val tableType: String? = builder.tableType

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TableMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var columns: List<Column>? = null
        public var createTime: Instant? = null
        public var lastAccessTime: Instant? = null
        public var parameters: Map<String, String>? = null
        public var partitionKeys: List<Column>? = null
        public var tableType: String? = null

        @PublishedApi
        internal fun build(): TableMetadata = TableMetadata(this)

        internal fun correctErrors(): Builder {
            // Substitutes an empty string for a missing name, so that a later build() passes the
            // requireNotNull check instead of throwing.
            if (name == null) name = ""
            return this
        }
    }
}
