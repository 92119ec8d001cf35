/*
 * Holds a request's URL, body, and the code reused for progress and reply.
 */
package ivy.android.http;

public class HttpBox {
	public String url;
	public Object param;
	public int what;

	public HttpBox(String url, Object param, int what) {
		this.url = url;
		this.param = param;
		this.what = what;
	}

	public HttpBox() {
	}
}
