package com.syrirex.util;

/**
 * Encoding contract for passwords. Implementations decide how the salt is combined, so the same
 * salt must be passed to both encodePassword and isPasswordValid for a match.
 */
public interface PwdEncoder {

	/**
	 * Encode the raw password.
	 * 
	 * @param rawPass
	 *            The raw password to encode.
	 * @return The encoded password.
	 */
	String encodePassword(String rawPass);

	/**
	 * Encode the raw password with a salt.
	 * 
	 * @param rawPass
	 *            The raw password to encode.
	 * @param salt
	 *            The salt.
	 * @return The encoded password.
	 */
	String encodePassword(String rawPass, String salt);

	/**
	 * Validate given plain raw and encoded password to see if they are equal.
	 * 
	 * @param encPass
	 *            The encoded password to validate.
	 * @param rawPass
	 *            The raw password to validate.
	 * @return True if validation successful.
	 */
	boolean isPasswordValid(String encPass, String rawPass);

	/**
	 * Validate given plain raw and encoded password to see if they are equal.
	 * 
	 * @param encPass
	 *            The encoded password to validate.
	 * @param rawPass
	 *            The raw password to validate.
	 * @param salt
	 *            The salt to validate.
	 * @return True if validation successful.
	 */
	boolean isPasswordValid(String encPass, String rawPass, String salt);

}
