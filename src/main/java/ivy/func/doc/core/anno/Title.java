/*
 * Documentation annotation holding a title; it has no @Retention, so reflection cannot read it.
 */
package ivy.func.doc.core.anno;

public @interface Title {
	String value();
}
