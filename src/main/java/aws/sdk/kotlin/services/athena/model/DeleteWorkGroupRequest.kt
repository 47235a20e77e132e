/*
 * Names a work group to delete plus a recursiveDeleteOption flag; invoke runs the block on a new
 * Builder, and build copies both values without checks, so an unset work group stays null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteWorkGroupRequest private constructor(builder: Builder) {
    /**
     * null means the flag was not set, distinct from false.
     */
    public val recursiveDeleteOption: Boolean? = builder.recursiveDeleteOption
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteWorkGroupRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var recursiveDeleteOption: Boolean? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): DeleteWorkGroupRequest = DeleteWorkGroupRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
