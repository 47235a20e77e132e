/*
 * Holds an optional result limit, token string and work group for a data-catalog listing. Each
 * value is copied unchecked from the builder, and any of them may be null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataCatalogsRequest private constructor(builder: Builder) {
    /**
     * Any Int is kept as given, including zero or a negative number; this class does no range
     * check.
     */
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListDataCatalogsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): ListDataCatalogsRequest = ListDataCatalogsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
