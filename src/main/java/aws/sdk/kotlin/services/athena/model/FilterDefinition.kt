/*
 * Carries one optional name string; invoke runs the caller's block on a new Builder and build
 * copies name as set, so an unset name remains null and construction cannot throw.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class FilterDefinition private constructor(builder: Builder) {
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FilterDefinition = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null

        @PublishedApi
        internal fun build(): FilterDefinition = FilterDefinition(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
