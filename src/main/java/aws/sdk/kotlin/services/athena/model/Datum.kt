/*
 * Wraps one optional string cell value; invoke fills a fresh Builder through the caller's block
 * and build copies it, and a null varCharValue simply stays null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Datum private constructor(builder: Builder) {
    public val varCharValue: String? = builder.varCharValue

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Datum = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var varCharValue: String? = null

        @PublishedApi
        internal fun build(): Datum = Datum(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
