package com.syrirex.android.face;

/**
 * Rectangle in pixel coordinates; right and bottom mark the far corner.
 */
class s_AERect {
    int	left;	// left-top X Coordinate
    int	top;	// left-top Y Coordinate
    int	right;	// bottom-right X Coordinate
    int	bottom;	// bottom-right Y Coordinate
}
