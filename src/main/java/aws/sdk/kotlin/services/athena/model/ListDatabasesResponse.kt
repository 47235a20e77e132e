/*
 * Returns a list of Database objects together with an optional nextToken. Both come from the
 * builder unchanged, and an absent list stays null rather than empty.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDatabasesResponse private constructor(builder: Builder) {
    public val databaseList: List<Database>? = builder.databaseList
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListDatabasesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var databaseList: List<Database>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListDatabasesResponse = ListDatabasesResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
