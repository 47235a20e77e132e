/*
 * Result type without properties. The companion invoke applies the caller's block to a Builder
 * that has nothing to set, then build() returns a new empty instance.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateDataCatalogResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateDataCatalogResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal fun build(): UpdateDataCatalogResponse = UpdateDataCatalogResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
