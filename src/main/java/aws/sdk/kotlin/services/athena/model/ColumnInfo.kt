/*
 * Describes one result column. name and type are required; catalog, schema, table, label,
 * nullability, case sensitivity, precision and scale are optional. Both required fields are
 * checked by requireNotNull when build runs, so leaving either unset throws
 * IllegalArgumentException unless correctErrors ran first.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ColumnInfo private constructor(builder: Builder) {
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val type: String = requireNotNull(builder.type) { "A non-null value must be provided for type" }
    public val caseSensitive: Boolean? = builder.caseSensitive
    public val catalogName: String? = builder.catalogName
    public val label: String? = builder.label
    public val nullable: ColumnNullable? = builder.nullable
    public val precision: Int? = builder.precision
    public val scale: Int? = builder.scale
    public val schemaName: String? = builder.schemaName
    public val tableName: String? = builder.tableName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ColumnInfo = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var type: String? = null
        public var caseSensitive: Boolean? = null
        public var catalogName: String? = null
        public var label: String? = null
        public var nullable: ColumnNullable? = null
        public var precision: Int? = null
        public var scale: Int? = null
        public var schemaName: String? = null
        public var tableName: String? = null

        @PublishedApi
        internal fun build(): ColumnInfo = ColumnInfo(this)

        /**
         * Fills only the two required strings, using empty strings when they are null. precision,
         * scale and the other optional fields keep null, so callers must still treat them as
         * possibly absent.
         */
        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            if (type == null) type = ""
            return this
        }
    }
}
