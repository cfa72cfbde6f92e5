/*
 * Builds the JSON request body for the untag operation. It writes a struct with the resource ARN
 * as a string and the tag keys as a list of strings, then returns the serializer's bytes.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUntagResourceOperationBody(context: ExecutionContext, input: UntagResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val TAGKEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TagKeys"))
        val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(RESOURCEARN_DESCRIPTOR)
            field(TAGKEYS_DESCRIPTOR)
        }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null ARN adds no key to the object instead of writing a JSON null; the same holds
            // for a null tag-key list below.
            input.resourceArn?.let{field(RESOURCEARN_DESCRIPTOR, it)}
            input.tagKeys?.let { list ->
                listField(TAGKEYS_DESCRIPTOR) {
                    // Keys are written in list order, and a non-null empty list still emits the
                    // TagKeys field.
                    for (el0 in list) {
                        serializeString(el0)
                    }
                }
            }
        }
    }
    return serializer.toByteArray()
}
