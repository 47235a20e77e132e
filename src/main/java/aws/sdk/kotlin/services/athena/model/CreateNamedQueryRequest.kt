/*
 * Holds a request to save a named query with six optional strings: clientRequestToken, database,
 * description, name, queryString and workGroup. The companion invoke applies the caller's block to
 * a fresh Builder and then builds, so any field not assigned in the block stays null. Nothing here
 * checks that the query string or name is present.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateNamedQueryRequest private constructor(builder: Builder) {
    public val clientRequestToken: String? = builder.clientRequestToken
    public val database: String? = builder.database
    public val description: String? = builder.description
    public val name: String? = builder.name
    public val queryString: String? = builder.queryString
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateNamedQueryRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientRequestToken: String? = null
        public var database: String? = null
        public var description: String? = null
        public var name: String? = null
        public var queryString: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): CreateNamedQueryRequest = CreateNamedQueryRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
