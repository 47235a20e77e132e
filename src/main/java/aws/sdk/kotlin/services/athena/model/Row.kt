/*
 * One result row, held as an optional list of Datum values in the order the builder received them.
 * build keeps the list reference.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Row private constructor(builder: Builder) {
    public val data: List<Datum>? = builder.data

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Row = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var data: List<Datum>? = null

        @PublishedApi
        internal fun build(): Row = Row(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
