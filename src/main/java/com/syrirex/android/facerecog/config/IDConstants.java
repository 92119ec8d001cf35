/*
 * Message.what codes for the recognition handlers. DecodeHandler switches on id_decode and id_quit
 * and posts id_decode_toalive, id_decode_succeeded and id_decode_failed to the activity, so the
 * codes must stay distinct.
 */
package com.syrirex.android.facerecog.config;

public class IDConstants {

    public static final int id_decode = 0;
    public static final int id_quit = 1;
    public static final int id_auto_focus = 2;
    /**
     * 人脸实限检测通过
     */
    public static final int id_check_environment_succeeded = 3;
    /**
     * 人脸实限检测未通过
     */
    public static final int id_check_environment_fail = 4;
    public static final int id_check_environment = 5;
    /**
     * Carries a cut-out BitRect; the one with its alive flags set is the last picture of the run.
     */
    public static final int id_decode_succeeded = 6;
    public static final int id_decode_failed = 7;
    public static final int id_timeout = 8;

    public static final int id_reset_r_flow = 9;
    /**
     * 静默活体识别通过
     */
    public static final int id_aliveSucceed = 10;
    /**
     * 静默活体识别失败
     */
    public static final int id_aliveFailed = 11;

    public static final int id_getResultAfterThree = 12;

    public static final int id_fail_finish = 13;

    public static final int id_alive = 14;


    /**
     * Sent by DecodeHandler with a BitRect whose gray frame awaits silent liveness checking.
     */
    public static final int id_decode_toalive = 15;

}
