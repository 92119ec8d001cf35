/*
 * Loads the FacePose_jni native library when the class initializes and exposes a lazily created
 * singleton whose two native methods do the work.
 */
package com.syrirex.android.face;

public class AliveDetect {

    private static AliveDetect		m_Instance	= null;

    static {
        // Runs once, before getInstance or any native call.
        System.loadLibrary("FacePose_jni");
    }

    public static AliveDetect getInstance() {
        if (m_Instance == null) {
            m_Instance = new AliveDetect();
        }
        return m_Instance;
    }

    public native int InitBlinkModel(String arg0, String arg1);

    public native long DetectAliveStatus(int arg0, int[] arg1, int[] arg2, double[] arg3, byte[] arg4, int arg5, int arg6,
            int[] arg7, int arg8);

}
