/*
 * Shows and stores one string preference, under the key name, in a private preferences file.
 * onCreate binds the views, opens the file and its editor through init, shows the stored value,
 * then hands this activity to HttpURLPool and replaces that text with the pool's URI. The write
 * button saves a fixed URL through wirte, and the read button reloads the stored value into the
 * text view.
 */
package lib.ivy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.lq.R;

import ivy.http.HttpURLPool;

public class Android_libActivity extends Activity {
    // SharedPreferences file name
    public static final String Pref_Name="netconn";

    private Button btnread;
    private Button btnwrite;
    private TextView tv;
    private SharedPreferences sdb;
    private SharedPreferences.Editor editor;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diyquery);
        btnwrite=(Button)findViewById(com.syrirex.android.facerecog.R.color.gray);
        btnwrite.setOnClickListener(onClickListener1);
        tv=(TextView)findViewById(com.syrirex.android.facerecog.R.color.light_blue);
        btnread=(Button)findViewById(com.syrirex.android.facerecog.R.color.green);
        btnread.setOnClickListener(onClickListener2);
        init();
        read();
        HttpURLPool.instance.initContext(this);
        tv.setText(HttpURLPool.instance.fetchURI());

    }

    private View.OnClickListener onClickListener2=new View.OnClickListener(){

        public void onClick(View v) {
            read();

        }};

    /**
     * Must run before read or wirte, as both rely on the preferences object and editor it sets.
     */
    private void init(){
        sdb= getSharedPreferences(Pref_Name,MODE_PRIVATE);
        editor=sdb.edit();
    }

    private void read(){
        final String defaultURL="";
        String  str=sdb.getString("name", defaultURL);

        tv.setText(str);

    }
    private View.OnClickListener onClickListener1=new View.OnClickListener(){
        public void onClick(View v) {
           wirte();

        }};
    private void wirte(){
        editor.putString("name", "http://192.168.129.1");
        // commit writes synchronously, so a following read sees the new value.
        editor.commit();
    }



}
