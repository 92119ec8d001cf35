/*
 * A LinearLayout that sends HTTP JSON requests through HttpInTheView and gets results back through
 * the INetworkView callbacks, using a NetworkHandler bound to this view. Each request is wrapped
 * in an HttpBox with a request code; the overloads that omit the code use 1000, and only code 1000
 * drives the no-argument progress hooks. Results are decoded into either a Class or a Jackson
 * TypeReference. A networking flag lets callers claim the view for one request at a time.
 */
package ivy.android.view.comm;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.Toast;

import ivy.android.core.handler.NetworkHandler;
import ivy.android.core.view.INetworkView;
import ivy.android.http.HttpBox;
import ivy.android.http.HttpInTheView;
import ivy.http.CJsonHttp;

import org.codehaus.jackson.type.TypeReference;

public class NetworkLinearLayout extends BasicLinearLayout implements
		INetworkView {
	public CJsonHttp http = null;
	public static final int SESSIONREQUEST = 9071;
	/**
	 * Created during field initialization, which happens after the base constructor has already
	 * run initLayout.
	 */
	public Handler networdhandler = new NetworkHandler(this);
	public Boolean networking=false;

	public NetworkLinearLayout(Context context) {
		super(context);
	}

	public NetworkLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	public void startProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public <T> void sendJsonRequest(String uri, Object httpParam,
			TypeReference<T> typer) {
		sendJsonRequest(uri, httpParam, typer, 1000);
	}

	@Override
	public <T> void sendJsonRequest(String uri, Object httpParam,
			Class<T> valueType) {
		sendJsonRequest(uri, httpParam, valueType, 1000);
	}

	@Override
	public void doResponse(Object r) {
	}

	@Override
	public void doNetworkError(Object r) {
		// Shows the error's text as a short toast; a null error is ignored.
		if (null != r) {
			Toast.makeText(getContext(), r.toString(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void doResponse(Object r, int what) {

	}

	@Override
	public <T> void sendJsonRequest(String uri, Object httpParam,
			Class<T> valueType, int what) {
		sendReqeust(uri, httpParam, valueType, null, what);
	}

	/**
	 * The callers here pass one of valueType or typer as null, which tells HttpInTheView which
	 * form to decode the JSON into.
	 */
	protected <T> void sendReqeust(String url, Object param,
			Class<T> valueType, TypeReference<T> typer, int what) {
		HttpBox box = new HttpBox(url, param, what);
		HttpInTheView.send(this, getContext(), box, valueType, typer);
	}

	@Override
	public <T> void sendJsonRequest(String uri, Object httpParam,
			TypeReference<T> typer, int what) {
		sendReqeust(uri, httpParam, null, typer, what);

	}

	@Override
	public ProgressBar fetchProgressBar() {
		return null;
	}

	@Override
	public void pushProgressBar(ProgressBar value) {

	}

	@Override
	public Boolean getNetworking() {
		return networking;
	}

	@Override
	public void setNetworking(boolean state) {
		this.networking = state;
	}

	@Override
	public <T> void post(String url, Object param, Class<T> valueType,
			TypeReference<T> typer, int what) {
		HttpBox box = new HttpBox(url, param, what);
		HttpInTheView.postJson(this, getContext(), box, valueType, typer);
	}

	@Override
	public <T> void post(int url, Object param, Class<T> valueType,
			TypeReference<T> typer, int what) {
		// Here url is a string resource id, resolved through the view's context before the string
		// overload runs.
		post(getContext().getString(url), param, valueType, typer, what);
	}

	@Override
	public <T> void post(String url, Object param, Class<T> valueType,
			TypeReference<T> typer) {
		post(url, param, valueType, typer, 1000);
	}

	@Override
	public <T> void post(int url, Object param, Class<T> valueType,
			TypeReference<T> typer) {
		post(url, param, valueType, typer, 1000);
	}

	@Override
	public synchronized boolean syncNetworking(boolean state) {
		synchronized (networking) {
			if (networking) {
				return false;
			}
			networking = state;
			return true;
		}
	}

	@Override
	public boolean isAlive() {
		return isThreadAlive();
	}

	@Override
	public Handler getHttpHandler() {
		return networdhandler;
	}

	@Override
	public void startProgress(int what) {
		// Only the default request code drives the progress hooks, so requests sent with other
		// codes show no progress from here.
		if (1000 == what) {
			startProgress();
		}
	}

	@Override
	public void hideProgress(int what) {
		if (1000 == what) {
			hideProgress();
		}
	}
}
