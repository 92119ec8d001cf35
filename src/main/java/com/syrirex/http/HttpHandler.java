/*
 * Dispatches numbered HTTP progress messages to hooks that subclasses can override. Code 0 calls
 * start. Code 1 closes any loading dialog and reports a connection error. Code 2 closes the dialog
 * and passes the String body to succeed. Because it uses the default Handler constructor, it runs
 * on the looper of the thread that created it. showLoadingDialog1 opens the dialog that codes 1
 * and 2 close.
 */
package com.syrirex.http;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

public class HttpHandler extends Handler {

    private Dialog progressDialog;
    private Context context;

    public HttpHandler(Context context) {
        this.context = context;
    }

    /**
     * The dialog has no content, and neither touch nor back can cancel it, so it stays open until
     * a message with code 1 or 2 arrives.
     */
    public void showLoadingDialog1() {
        progressDialog = new AlertDialog.Builder(context).create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    protected void start() {

    }

    /**
     * These are hooks for subclasses; handleMessage itself calls only start, connectError and
     * succeed(String).
     */
    protected void succeed(JSONObject http) {

    }

    protected void succeed(String http) {
        System.out.println(http + "=============================");
    }

    protected void failed(JSONObject http) {

    }

    protected void RequestFailed(String http) {

    }

    protected void connectError(Message msg) {
        Toast.makeText(context, "网络异常", 3000).show();
    }

    /**
     * Removes one leading U+FEFF byte-order mark, so a body of U+FEFF followed by {} becomes {}.
     * Null or empty input is returned unchanged.
     */
    public static final String removeBOM(String data) {
        if (TextUtils.isEmpty(data)) {
            return data;
        }

        if (data.startsWith("\ufeff")) {
            return data.substring(1);
        } else {
            return data;
        }
    }

    @Override
    public void handleMessage(Message msg) {

        // 0: start, 1: error, 2: success with string body
        switch (msg.what) {
            case 0:
                Log.d(context.getClass().getSimpleName(),
                        "http connection start...");
                start();
                break;
            case 1:

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                connectError(msg);
                break;
            case 2:

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // msg.obj must be a String for code 2; any other type makes this cast throw.
                String http = (String) msg.obj;
                Log.e(context.getClass().getSimpleName(),
                        "http connection return." + http);
                succeed(http);
                break;
            default:
                break;
        }
    }


}
