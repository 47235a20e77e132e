/*
 * Reads one JSON object into a QueryStagePlanNode. Identifier and Name are stored as strings, and
 * RemoteSources as a list of strings. Children is a list of nodes, each read by calling this same
 * function recursively on the shared deserializer, which yields a tree of plan nodes of any depth.
 * Unknown keys are skipped and absent ones leave builder properties unset before correctErrors and
 * build finish the node.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.QueryStagePlanNode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeQueryStagePlanNodeDocument(deserializer: Deserializer): QueryStagePlanNode {
    val builder = QueryStagePlanNode.Builder()
    val CHILDREN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Children"))
    val IDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Identifier"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val REMOTESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RemoteSources"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHILDREN_DESCRIPTOR)
        field(IDENTIFIER_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REMOTESOURCES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // Each occurrence of Children assigns a fresh list. Every element is a full node
                // object, so the recursion stops only at nodes with no Children key or an empty
                // list.
                CHILDREN_DESCRIPTOR.index -> builder.children = run  {
                    val col0 = mutableListOf<QueryStagePlanNode>()
                    deserializer.deserializeList(CHILDREN_DESCRIPTOR) {
                        while(hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeQueryStagePlanNodeDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    col0
                }
                IDENTIFIER_DESCRIPTOR.index -> builder.identifier = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // RemoteSources keeps only non-null strings: a null entry is consumed and skipped,
                // so ["a", null, "b"] becomes a list of two.
                REMOTESOURCES_DESCRIPTOR.index -> builder.remoteSources = run  {
                    val col1 = mutableListOf<String>()
                    deserializer.deserializeList(REMOTESOURCES_DESCRIPTOR) {
                        while(hasNextElement()) {
                            if (nextHasValue()) {
                                val el1 = deserializeString()
                                col1.add(el1)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    col1
                }
                // A null index marks the end of the object and is the only exit from this loop.
                null -> break@loop
                else -> skipValue()
            }
        }
        
    }
    builder.correctErrors()
    return builder.build()
}
