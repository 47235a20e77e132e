/*
 * Exception for a missing resource, extending AthenaException. It passes the builder's message to
 * the superclass constructor and keeps resourceName as its own optional field.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourceNotFoundException private constructor(builder: Builder) : AthenaException(builder.message) {
    public val resourceName: String? = builder.resourceName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResourceNotFoundException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Read only by the constructor call to AthenaException. This class stores no separate copy
         * of it.
         */
        public var message: String? = null
        public var resourceName: String? = null

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
