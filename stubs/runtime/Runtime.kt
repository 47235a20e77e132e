// Replacement of the Smithy Kotlin runtime that this library imports (packages aws.smithy.kotlin.runtime.*),
// written from the library's own callers: only the members that they call. Not the maker's runtime.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl

/**
 * Base of every error that the service answers. setAseErrorMetadata fills the error code, message and
 * request id that the service sent.
 */
public open class ServiceException : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var requestId: String? = null
}
