/*
 * Groups optional Dpu sizing numbers and two string maps; invoke fills a new Builder via the
 * caller's block and build copies all five fields as set, with no range or consistency checks
 * between the Dpu fields.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EngineConfiguration private constructor(builder: Builder) {
    /**
     * A null map and an empty map stay distinct after build, since null means never set.
     */
    public val additionalConfigs: Map<String, String>? = builder.additionalConfigs
    public val coordinatorDpuSize: Int? = builder.coordinatorDpuSize
    public val defaultExecutorDpuSize: Int? = builder.defaultExecutorDpuSize
    public val maxConcurrentDpus: Int? = builder.maxConcurrentDpus
    public val sparkProperties: Map<String, String>? = builder.sparkProperties

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EngineConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var additionalConfigs: Map<String, String>? = null
        public var coordinatorDpuSize: Int? = null
        public var defaultExecutorDpuSize: Int? = null
        public var maxConcurrentDpus: Int? = null
        public var sparkProperties: Map<String, String>? = null

        @PublishedApi
        internal fun build(): EngineConfiguration = EngineConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
