/*
 * Holds one database entry, built by running a caller block on a fresh Builder and then copying
 * its fields; name is required, so building without it throws.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Database private constructor(builder: Builder) {
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val description: String? = builder.description
    public val parameters: Map<String, String>? = builder.parameters

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Database = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var description: String? = null
        public var parameters: Map<String, String>? = null

        @PublishedApi
        internal fun build(): Database = Database(this)

        internal fun correctErrors(): Builder {
            // Replacing a missing name with an empty string lets a following build() pass the name
            // check instead of throwing.
            if (name == null) name = ""
            return this
        }
    }
}
