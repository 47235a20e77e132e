/*
 * Node of a stage's plan tree, with an identifier, a name, child nodes and a list of remote source
 * strings. Children nest QueryStagePlanNode recursively.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class QueryStagePlanNode private constructor(builder: Builder) {
    public val children: List<QueryStagePlanNode>? = builder.children
    public val identifier: String? = builder.identifier
    public val name: String? = builder.name
    /**
     * The strings are taken as given, and the builder's list reference is kept without a copy.
     */
    public val remoteSources: List<String>? = builder.remoteSources

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryStagePlanNode = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var children: List<QueryStagePlanNode>? = null
        public var identifier: String? = null
        public var name: String? = null
        public var remoteSources: List<String>? = null

        @PublishedApi
        internal fun build(): QueryStagePlanNode = QueryStagePlanNode(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
