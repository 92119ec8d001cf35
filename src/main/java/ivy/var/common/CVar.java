/*
 * Holds two shared status strings, one for success and one for failure.
 */
package ivy.var.common;

public class CVar {

	public static final String SUCCESS = "SUCCESS";
	public static final String FAILED = "FAILED";

}
