/*
 * Documentation annotation describing an input parameter; it has no @Retention, so it is invisible
 * at runtime.
 */
package ivy.func.doc.core.anno;

public @interface InputParam {
	String value();
}
