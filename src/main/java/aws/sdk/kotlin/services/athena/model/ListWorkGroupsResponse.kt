package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns a token and a list of WorkGroupSummary entries. Build reads both from the builder once,
 * and the list object is shared, not duplicated.
 */
public class ListWorkGroupsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val workGroups: List<WorkGroupSummary>? = builder.workGroups

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListWorkGroupsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var workGroups: List<WorkGroupSummary>? = null

        @PublishedApi
        internal fun build(): ListWorkGroupsResponse = ListWorkGroupsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
