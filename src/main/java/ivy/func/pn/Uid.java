/*
 * Builds random identifiers: a UUID string with its hyphens removed, leaving 32 hex characters.
 */
package ivy.func.pn;

import java.util.UUID;

/**
 * 通知id生成器
 *
 */
public class Uid {
	
	public static String randomUUID(){
		UUID uuid = UUID.randomUUID();			
		return uuid.toString().replaceAll("-", "");
	}

}
