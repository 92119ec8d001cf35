/*
 * Exposes a static save method that accepts a MessageBody.
 */
package ivy.func.pn;

public class StoreNotification {
	
	public static void save(MessageBody m){
	}

}
