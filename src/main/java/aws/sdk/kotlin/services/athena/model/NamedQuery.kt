package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes a saved query with three required strings (database, name, query text) and three
 * optional ones. The required values are checked with requireNotNull in declaration order, and
 * correctErrors can fill them with empty strings first so that build cannot fail.
 */
public class NamedQuery private constructor(builder: Builder) {
    /**
     * Property initializers run top to bottom, so when several required fields are missing, the
     * error names database first; for example, a builder with only name set fails on database.
     */
    public val database: String = requireNotNull(builder.database) { "A non-null value must be provided for database" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val queryString: String = requireNotNull(builder.queryString) { "A non-null value must be provided for queryString" }
    public val description: String? = builder.description
    public val namedQueryId: String? = builder.namedQueryId
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): NamedQuery = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var database: String? = null
        public var name: String? = null
        public var queryString: String? = null
        public var description: String? = null
        public var namedQueryId: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): NamedQuery = NamedQuery(this)

        internal fun correctErrors(): Builder {
            // Each required field that is still null gets an empty string, so the requireNotNull
            // checks in the constructor pass; fields already set are untouched.
            if (database == null) database = ""
            if (name == null) name = ""
            if (queryString == null) queryString = ""
            return this
        }
    }
}
