/*
 * Base LinearLayout for custom views that makes itself fill its parent and keeps an inflater built
 * from its context. It also holds a liveness flag that subclasses read, plus a label and
 * preference fields for subclasses to use.
 */
package ivy.android.view.comm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class BasicLinearLayout extends LinearLayout {
	protected SharedPreferences pref = null;
	protected String labelText = null;
	protected LayoutInflater inflater = null;
	protected SharedPreferences.Editor editor = null;
	protected boolean threadAlive = true;

	public BasicLinearLayout(Context context) {
		super(context);
		initLayout(context);
	}

	public BasicLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	public boolean isThreadAlive() {
		return threadAlive;
	}

	public void setThreadAlive(boolean threadAlive) {
		this.threadAlive = threadAlive;
	}

	/**
	 * Runs from both constructors, before any subclass field initializers run, so an override must
	 * not rely on subclass fields.
	 */
	protected void initLayout(Context context) {
		inflater = LayoutInflater.from(context);
		setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public String getLabelText() {
		return labelText;
	}

	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}

	/**
	 * Converts dp to pixels using the display density and truncates the result; for example, 3 dp
	 * at density 1.5 gives 4.5, which is returned as 4.
	 */
	protected int getPixels(int dipValue) {
		Resources r = getResources();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dipValue, r.getDisplayMetrics());
		return px;
	}
}
