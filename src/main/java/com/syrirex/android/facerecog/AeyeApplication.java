/*
 * Saves the application context at startup and installs a default handler for uncaught exceptions
 * that writes the stack trace to a log file in the external cache directory, then kills the
 * process.
 */
package com.syrirex.android.facerecog;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class AeyeApplication extends Application {
	
	private static Context context;  
	  
    @Override  
    public void onCreate() {  
        super.onCreate();  
        context = getApplicationContext();  
        initExPr();
    }  
	private void initExPr() {
		
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				File file = null;
				PrintWriter pw = null;
				try {
					ex.printStackTrace();
					
					File cacheDir = context.getExternalCacheDir();
					if(cacheDir != null)
					{
						// Named by the current epoch milliseconds, so each crash gets its own
						// file.
						file = new File(cacheDir,System.currentTimeMillis()+".log");
					}
					
					ex.printStackTrace();
					
					pw = new PrintWriter(file);
					ex.printStackTrace(pw);
					
				} catch (IOException e) {
					e.printStackTrace();
				}finally {
					if(pw != null)
					{
						pw.close();
					}
					// In finally so the process ends whether or not the log was written.
					android.os.Process.killProcess(android.os.Process.myPid());
				}
	        }
		});
		
	}

}
