/*
 * Holds two optional settings, a Boolean flag and an instance ARN string. The builder DSL fills
 * them, and build freezes them into read-only properties without validating either.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class IdentityCenterConfiguration private constructor(builder: Builder) {
    /**
     * Null means the flag was left unset; build does not turn it into false, so null and false
     * stay distinct values.
     */
    public val enableIdentityCenter: Boolean? = builder.enableIdentityCenter
    public val identityCenterInstanceArn: String? = builder.identityCenterInstanceArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IdentityCenterConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var enableIdentityCenter: Boolean? = null
        public var identityCenterInstanceArn: String? = null

        @PublishedApi
        internal fun build(): IdentityCenterConfiguration = IdentityCenterConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
