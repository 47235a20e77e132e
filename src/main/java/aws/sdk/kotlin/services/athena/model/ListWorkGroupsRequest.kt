package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds only a result limit and a token for listing work groups; unlike the other list requests,
 * it has no work-group field. Both values are nullable and copied as given.
 */
public class ListWorkGroupsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListWorkGroupsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListWorkGroupsRequest = ListWorkGroupsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
