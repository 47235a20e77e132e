// Replacement of the Smithy Kotlin runtime (operation): what one call of an operation carries.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider

/**
 * Unlike the runtime's attribute map, this carries only a token provider.
 */
public class ExecutionContext(public val tokenProvider: IdempotencyTokenProvider = IdempotencyTokenProvider.Default)
