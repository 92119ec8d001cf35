/*
 * Holds two static directory references that stay null until assigned.
 */
package ivy.os;

import java.io.File;

/**
 * 系统环境变量
 */
public class AppEnv {

	
	public static File SDDir; 

	public static File TempDir; 
	
	
}
