/*
 * Immutable request with a named query id, name, description and query string, all nullable. It is
 * built by applying a DSL block to a Builder and passing that Builder to the private constructor.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateNamedQueryRequest private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val name: String? = builder.name
    /**
     * Not checked here, so a request without an id can still be built.
     */
    public val namedQueryId: String? = builder.namedQueryId
    public val queryString: String? = builder.queryString

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateNamedQueryRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var name: String? = null
        public var namedQueryId: String? = null
        public var queryString: String? = null

        @PublishedApi
        internal fun build(): UpdateNamedQueryRequest = UpdateNamedQueryRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
