// Stand-in for the JSON serde runtime, handing on to jackson-core's streaming parser and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

class JsonSerialName(val name: String) : FieldTrait

private val factory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.firstNotNullOf { it as? JsonSerialName }.name

class JsonSerializer : Serializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor) = generator.writeStartObject()
    override fun endStruct() = generator.writeEndObject()
    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Int) = generator.writeNumberField(descriptor.serialName, value)
    override fun serializeString(value: String) = generator.writeString(value)

    override fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}

class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.ElementIterator {
    private val parser = factory.createParser(payload)

    // Set when hasNextElement has read the first token of the element that comes next.
    private var peeked = false

    private fun next(): JsonToken? = if (peeked) parser.currentToken().also { peeked = false } else parser.nextToken()

    private fun expect(token: JsonToken) {
        val found = next()
        // Mismatches throw IllegalStateException here, where the smithy-kotlin JSON deserializer
        // throws its DeserializationException.
        if (found != token) error("Expected $token but found $found")
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return Fields(descriptor)
    }

    override fun beginList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun hasNextElement(): Boolean {
        peeked = next() != JsonToken.END_ARRAY
        return peeked
    }

    private inner class Fields(val descriptor: SdkObjectDescriptor) : Deserializer.FieldIterator {
        override fun findNextFieldIndex(): Int? = when (val token = next()) {
            JsonToken.END_OBJECT -> null
            JsonToken.FIELD_NAME -> descriptor.fields.find { it.serialName == parser.currentName() }?.index ?: -1
            else -> error("Expected a field name but found $token")
        }

        override fun skipValue() {
            next()
            parser.skipChildren()
        }

        override fun deserializeString(): String {
            next()
            return parser.valueAsString ?: error("Expected a string but found ${parser.currentToken()}")
        }

        override fun deserializeInt(): Int {
            next()
            return parser.intValue
        }
    }
}
