// Replacement of the Smithy Kotlin runtime (awsprotocol.json): reads the code and message of a JSON error
// response, through Jackson's streaming parser.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

public object RestJsonErrorDeserializer {
    private val factory = JsonFactory()

    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's __type or code member; the message
     * from the body's message or Message. A body that is not a JSON object throws.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var code = headers["X-Amzn-ErrorType"]
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            factory.createParser(payload).use { parser ->
                if (parser.nextToken() != JsonToken.START_OBJECT) throw IllegalArgumentException("The error body is not a JSON object")
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    val token = parser.nextToken()
                    when {
                        token != JsonToken.VALUE_STRING -> parser.skipChildren()
                        name == "__type" || name == "code" -> if (code == null) code = parser.text
                        name == "message" || name == "Message" -> message = parser.text
                    }
                }
            }
        }
        return ErrorDetails(code?.let(::sanitize), message, headers["X-Amzn-RequestId"])
    }

    // "aws.protocoltests#FooError:http://..." names the error FooError.
    private fun sanitize(code: String): String = code.substringBefore(':').substringAfter('#')
}
