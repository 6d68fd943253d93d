package com.tencent.nmrq.lib;

import android.content.Context;
import android.view.SurfaceView;

// ----------------------------------------------------------------------
// The surface the game's engine draws on.
public class I2dSurface extends SurfaceView {
	public I2dSurface(Context context) {
		super(context);
	}
}
