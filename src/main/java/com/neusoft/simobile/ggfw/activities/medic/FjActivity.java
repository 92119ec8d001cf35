/*
 * Downloads an attachment from the server to a fixed file on external storage when the button is
 * tapped. The click listener calls downfile, which starts a background thread that builds the
 * request URL from the store base address, a string resource and query parameters, sends an HTTP
 * GET and copies the response body to the file. The Handler, fed message codes through sendMsg,
 * defines how progress and toast messages update the screen on the main thread. Pressing back
 * returns to the home screen and closes this one.
 */
package com.neusoft.simobile.ggfw.activities.medic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.android.acitivy.core.BasicActivity;
import ivy.http.HttpURLPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.NumberFormat;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * @explain 附件下载
 */
@SuppressLint("HandlerLeak")
public class FjActivity extends BasicActivity {
	
	 private TextView txt_detials_mztclj;
	
	private ProgressBar pb;
	private Button btn;
	/**检查更新类型：手动 */
	public static final int UPDATECODE = 12;

	private NumberFormat format;//格式化当前下载的大小

	private Thread updateThread;

	private TextView tv_fileupdatesize;//已下载文件大小
	private TextView tv_fileupdatepercent;//下载比例
	/**
	 * Sizes are in bytes: the handler divides them by 1024*1024 to show megabytes and divides
	 * downfilesize by filesize for the percentage, so filesize must be set and nonzero before a
	 * progress message arrives.
	 */
	private int filesize;
	private int downfilesize;
	private String filesizetext;
	private String currentFileSizeText;
	/**
	 * The response stream is held in a field written by the download thread and closed in that
	 * thread's finally block.
	 */
	private InputStream is;
	
	  //安装文件保存的目录、文件名
    private String UPDATE_DIR;

	/**停止升级任务 */
	private boolean stopupdate = false;
	/**下载apk线程是否存活 */
	private boolean isThreadAlive = true;

	/**
	 * Each tap shows a toast and starts another download thread; updateThread keeps a reference to
	 * only the newest one.
	 */
	private View.OnClickListener btnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Toast.makeText(FjActivity.this, "下载附件按钮", Toast.LENGTH_LONG).show();
			downfile();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fj);
		// 注册控件
		btn = (Button) findViewById(R.id.downloadBtn);
		// 初始化控件事件
		btn.setOnClickListener(btnClickListener);

		  txt_detials_mztclj = (TextView) findViewById(R.id.txt_detials_mztclj);
	       txt_detials_mztclj.setText("附件下载样例");
	}

	
	
	    /**
		 * 下载文件
		 */private void downfile() {


			// The network request and file writing run on a separate thread because Android does
			// not allow network I/O on the main thread.
			updateThread = new Thread() {
				public void run() {

					//下载附件
					String url = HttpURLPool.fetchStore(FjActivity.this)
							+ getString(R.string.do_getfj)+"?fjid=55&username=example_user&password=YOUR_PASSWORD";

					HttpClient client = new DefaultHttpClient();
					HttpGet get = new HttpGet(url);
					FileOutputStream fileOutputStream = null;
					RandomAccessFile randomFile = null;
					try {
						// 获取下载文件的url的响应
						HttpResponse response = client.execute(get);

						// 获取响应内容
						HttpEntity entity = response.getEntity();
						// 获取apk的输入字节流
						is = entity.getContent();

						if (is != null) {

							// Mode "rwd" writes file content to storage synchronously, and
							// setLength(0) truncates any earlier download so a shorter file leaves
							// no stale bytes at the end.
							randomFile = new RandomAccessFile("/mnt/sdcard/ggfwmobile.apk", "rwd");
							randomFile.setLength(0);

							byte b[] = new byte[1024];
							int j = 0;

							// read returns -1 at end of stream; only j bytes are written because
							// the last read may fill part of the buffer, e.g. 2500 bytes arrive as
							// 1024, 1024 and 452.
							while ((j = is.read(b)) != -1) {

								Log.e("length的长度",String.valueOf(j));
								randomFile.write(b, 0, j);
							}
						}

					} catch (Exception e) {
						// 下载失败时忽略，资源在 finally 中关闭
					} finally {
						// The stream and file are closed whether or not the download threw; a
						// failure while closing is printed rather than rethrown.
						try {
							if (is != null) {
								is.close();
							}
							if (randomFile != null) {
								randomFile.close();
							}
						} catch (IOException e1) {
							e1.printStackTrace();
						}

						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							} catch (IOException e) {
							}
						}
					}

				}
			};

			updateThread.start();
		}


	
	  /**
	   * 安装下载的apk
	   */
	  
	  private void installUpdate(){
		   // Hands the saved apk to the system installer through ACTION_VIEW with the
		   // package-archive MIME type, then closes this screen.
		   Intent intent = new Intent(Intent.ACTION_VIEW);
		   intent.setDataAndType(Uri.fromFile(new File(UPDATE_DIR, "ggfwmobile.apk")), "application/vnd.android.package-archive"); 
		   startActivity(intent);
		   finish();
	  }


	/**
	 * 通知主界面更新自身UI信息
	 */
	private void sendMsg(int flag) {
		// Message.obtain takes a message from the shared pool instead of allocating one.
		Message msg = Message.obtain();
		msg.what = flag;
		handler.sendMessage(msg);
	}

	/**
	 * 下载过程管理
	 */
	protected Handler handler = new Handler() {
		// Runs on the main thread, because the handler is created while the activity is
		// constructed there, so it can touch views.
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 0:
			        
					pb.setMax(filesize);
					// 设置最大值后继续刷新进度
				case 1:
					pb.setProgress(downfilesize);
					// For downfilesize 1572864 and filesize 3145728 this shows "1.5MB/" followed
					// by the total text, and the percent line shows 50%.
					currentFileSizeText = format.format(downfilesize/1024.0/1024.0) + "MB/";
					tv_fileupdatesize.setText(currentFileSizeText+filesizetext);
					tv_fileupdatepercent.setText(NumberFormat.getPercentInstance().format(downfilesize/1.0/filesize));
					break;
				// The sender must put a non-null object in msg.obj, since toString is called on
				// it.
				case 11://提示信息
					toastMessage(msg.obj.toString());
					break;
				case UPDATECODE://手动检查升级
					checkoutupdate();
					break;

				}
			}
			super.handleMessage(msg);
		}
	};

	private void checkoutupdate() {
		
	}

	@Override
	public void onBackPressed() {
		// 返回首页
		Intent intent = new Intent();

		intent.setClass(this, HomePageActivity.class);
		// CLEAR_TOP finishes any activities above an existing HomePageActivity in the task and
		// brings it forward, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
