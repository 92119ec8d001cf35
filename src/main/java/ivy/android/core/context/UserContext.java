/*
 * Declares an empty class with no fields or methods.
 */
package ivy.android.core.context;

public class UserContext {

}
