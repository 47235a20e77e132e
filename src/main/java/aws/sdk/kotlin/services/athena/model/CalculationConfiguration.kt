/*
 * Wraps an optional string of Spark code as an immutable value. It is created through the
 * companion invoke or through copy, and both run a configuration block on a Builder before calling
 * build.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains configuration information for a Spark calculation.
 */
public class CalculationConfiguration private constructor(builder: Builder) {
    /**
     * A string that contains Spark code for the calculation.
     */
    public val codeBlock: kotlin.String? = builder.codeBlock

    /**
     * Starts from this instance's codeBlock, so calling copy with no block yields an equal but
     * distinct object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CalculationConfiguration = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("CalculationConfiguration(")
        // The full code text is embedded, so long code blocks produce equally long output.
        append("codeBlock=$codeBlock")
        append(")")
    }

    override fun hashCode(): Int {
        // A null codeBlock hashes to 0, matching equals, which treats two null values as equal.
        return codeBlock?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CalculationConfiguration

        if (codeBlock != other.codeBlock) return false

        return true
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CalculationConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * A string that contains Spark code for the calculation.
         */
        public var codeBlock: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CalculationConfiguration): this() {
            this.codeBlock = x.codeBlock
        }

        @PublishedApi
        internal fun build(): CalculationConfiguration = CalculationConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
