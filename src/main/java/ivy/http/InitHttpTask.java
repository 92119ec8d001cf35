/*
 * Runnable that hands a non-null context to HttpURLPool.instance.initContext when run; a null
 * context makes run do nothing.
 */
package ivy.http;

import android.content.Context;

public class InitHttpTask implements Runnable {

	private Context context;
	
	
	public InitHttpTask(Context context){
		this.context = context;
	}
	
	@Override
	public void run() {
		if(context != null){
			HttpURLPool.instance.initContext(context);
		}
	}

}
