package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Describes a prepared statement: description, last-modified Instant, query text, statement name
 * and the work-group name. Every field is optional and copied once at construction, so build never
 * throws, and correctErrors leaves the builder unchanged.
 */
public class PreparedStatement private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val lastModifiedTime: Instant? = builder.lastModifiedTime
    /**
     * Stored as an opaque string; nothing here parses the query text or checks it against
     * statementName.
     */
    public val queryStatement: String? = builder.queryStatement
    public val statementName: String? = builder.statementName
    public val workGroupName: String? = builder.workGroupName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PreparedStatement = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var lastModifiedTime: Instant? = null
        public var queryStatement: String? = null
        public var statementName: String? = null
        public var workGroupName: String? = null

        @PublishedApi
        internal fun build(): PreparedStatement = PreparedStatement(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
