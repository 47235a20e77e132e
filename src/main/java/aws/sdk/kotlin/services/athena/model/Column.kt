/*
 * Holds a table column with a required name and an optional comment and type. Building without a
 * name makes requireNotNull throw IllegalArgumentException. correctErrors avoids that by turning a
 * null name into an empty string.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Column private constructor(builder: Builder) {
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val comment: String? = builder.comment
    public val type: String? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Column = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var comment: String? = null
        public var type: String? = null

        @PublishedApi
        internal fun build(): Column = Column(this)

        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            return this
        }
    }
}
