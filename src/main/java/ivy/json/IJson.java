package ivy.json;

import ivy.basic.ViException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.type.TypeReference;

/**
 * Each decode turns the given JSON text or tree into T, by class or by TypeReference for generic
 * types such as lists; parse failures are reported as ViException rather than Jackson's own
 * exceptions.
 */
public interface IJson {

	/**
	 * @param json
	 * @param clazz 
	 * @return T, extends Object
	 * @throws ViException
	 * @see org.codehaus.jackson.map.ObjectMapper.readValue
	 */
	public abstract <T> T decode(final String json, Class<T> clazz)
			throws ViException;

	/**
	 * @param json
	 * @param typeRef
	 * @return --T, extends Object
	 * @throws ViException
	 * @see org.codehaus.jackson.map.ObjectMapper.readValue
	 */
	public abstract <T> T decode(final JsonNode json,
			final TypeReference<T> typeRef) throws ViException;

	/**
	 * @param json
	 * @param clazz
	 * @return --T, extends Object
	 * @throws ViException
	 * @see org.codehaus.jackson.map.ObjectMapper.readValue
	 */
	public abstract <T> T decode(final JsonNode json, Class<T> clazz)
			throws ViException;

	/**
	 * @param json
	 * @param typeRef
	 * @return --T, extends Object
	 * @throws ViException
	 * @see org.codehaus.jackson.map.ObjectMapper.readValue
	 */
	public abstract <T> T decode(final String json,
			final TypeReference<T> typeRef) throws ViException;

}
