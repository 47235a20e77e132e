/*
 * Immutable request for starting a query, filled through a DSL Builder whose seven nullable
 * properties the private constructor reads once when build() runs. Nothing here checks that
 * queryString or any other property is present, so a block that sets nothing still yields a
 * request with every field null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartQueryExecutionRequest private constructor(builder: Builder) {
    public val clientRequestToken: String? = builder.clientRequestToken
    /**
     * Keeps the list reference the builder held at build time; reassigning the builder's property
     * afterwards does not change this value.
     */
    public val executionParameters: List<String>? = builder.executionParameters
    public val queryExecutionContext: QueryExecutionContext? = builder.queryExecutionContext
    public val queryString: String? = builder.queryString
    public val resultConfiguration: ResultConfiguration? = builder.resultConfiguration
    public val resultReuseConfiguration: ResultReuseConfiguration? = builder.resultReuseConfiguration
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartQueryExecutionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var clientRequestToken: String? = null
        public var executionParameters: List<String>? = null
        public var queryExecutionContext: QueryExecutionContext? = null
        public var queryString: String? = null
        public var resultConfiguration: ResultConfiguration? = null
        public var resultReuseConfiguration: ResultReuseConfiguration? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): StartQueryExecutionRequest = StartQueryExecutionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
