package com.syrirex.android.face;

/**
 * Plain holder with package-private fields, presumably filled from native code.
 */
class s_AEFace {
    s_AERect	faceRect;		// face rectangle coordinate
    int			quality;		// face quality
    int			confidence;		// face state confidence
}
