/*
 * Loads and shows one person's basic record. onCreate calls send, which shows the progress dialog
 * and posts a JSON request with no parameters, expecting an AC01DTO. doResponse then hides the
 * dialog and copies the result into the text views of the ygba_personal_information layout.
 */
package com.neusoft.simobile.ggfw.activities.ygba;

import android.os.Bundle;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.ygba.AC01DTO;
import com.neusoft.simobile.ggfw.lq.R;

public class PersonalInfomationActivity extends YgbaBaseActivity {
    /**
     * Request code that tags this call, so doResponse can tell its reply apart from other replies.
     */
    private final int GET_PERSONAL_INFORMATION = 0x200;
    private final String GET_PERSONAL_INFORMATION_URL = "/w/grjbxx.do";

    @Override
    protected int getMainContentView() {
        return R.layout.ygba_personal_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.send();
    }

    private void send() {
        this.startProgress();

        this.sendJsonRequest(GET_PERSONAL_INFORMATION_URL, null, AC01DTO.class, GET_PERSONAL_INFORMATION);
    }

    /**
     * hideProgress runs before the check, so the dialog closes for every reply, including errors
     * and replies that are passed on to the base class.
     */
    @Override
    public void doResponse(Object r, int what) {
        this.hideProgress();

        if ((what == GET_PERSONAL_INFORMATION) && (r instanceof AC01DTO)) {
            this.bindData((AC01DTO) r);
        } else {
            super.doResponse(r, what);
        }
    }

    /**
     * AAC004 and AAC005 values are looked up in CodeList under those code categories to get
     * display text; the other fields are shown as received.
     */
    private void bindData(AC01DTO dto) {
        TextView tvGmsfhm = (TextView) this.findViewById(R.id.ygba_gmsfhm);
        TextView tvXm = (TextView) this.findViewById(R.id.ygba_xm);
        TextView tvXb = (TextView) this.findViewById(R.id.ygba_xb);
        TextView tvMz = (TextView) this.findViewById(R.id.ygba_mz);
        TextView tvJzdxz = (TextView) this.findViewById(R.id.ygba_jzdxz);
        TextView tvYddh = (TextView) this.findViewById(R.id.ygba_yddh);
        TextView tvShbzkh = (TextView) this.findViewById(R.id.ygba_shbzkh);

        tvGmsfhm.setText(dto.getAac002());
        tvXm.setText(dto.getAac003());
        tvXb.setText(CodeList.getValue(this, "AAC004", dto.getAac004()));
        tvMz.setText(CodeList.getValue(this, "AAC005", dto.getAac005()));
        tvJzdxz.setText(dto.getAac026());
        tvYddh.setText(dto.getAae139());
        tvShbzkh.setText(dto.getAaz500());
    }

}
