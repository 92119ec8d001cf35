/*
 * Documentation annotation holding a comment text; it has no @Retention, so runtime reflection
 * cannot see it.
 */
package ivy.func.doc.core.anno;

public @interface Comments {
	String value();

}
