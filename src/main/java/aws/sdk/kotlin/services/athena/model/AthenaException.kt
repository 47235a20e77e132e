package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of every error of the Athena service; the modeled errors extend it.
 */
public open class AthenaException : ServiceException {
    /**
     * These constructors mirror the superclass so subclasses can pass a message and cause through.
     */
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
