/*
 * Note annotation with a title and a visibility flag; it has no @Retention, so reflection cannot
 * see it at runtime.
 */
package ivy.func.anno.comm;

public @interface IvyNote {
	String value() default "";

	String title() default "";

	boolean visible() default true;

}
