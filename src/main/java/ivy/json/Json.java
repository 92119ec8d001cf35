/*
 * JSON encoding and decoding through one shared Jackson mapper. It wraps every failure in
 * ViException, keeping only the message.
 */
package ivy.json;

import ivy.basic.ViException;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.type.TypeReference;

/**
 * JSON 编解码,失败时抛出 ViException
 */
public class Json {

	/**
	 * Configured once in the static block before any use. After that, ObjectMapper can be shared
	 * across threads.
	 */
	private static ObjectMapper om = new ObjectMapper();

	static {
		// Unknown JSON properties are ignored instead of failing the decode.
		om.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		// Null fields are left out of encoded JSON.
		om.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
	}

	public static <T> T decode(String json, Class<T> clazz) throws ViException {
		try {
			return om.readValue(json, clazz);
		} catch (Exception e) {
			// The original exception is not attached, so only its message reaches the caller.
			throw new ViException(e.getMessage());
		}
	}

	public static <T> T decode(String json, TypeReference<T> typeRef) throws ViException {
		try {
			return om.readValue(json, typeRef);
		} catch (Exception e) {
			throw new ViException(e.getMessage());
		}
	}

	public static String encode(Object o) throws ViException {
		try {
			return om.writeValueAsString(o);
		} catch (Exception e) {
			throw new ViException(e.getMessage());
		}
	}

}
