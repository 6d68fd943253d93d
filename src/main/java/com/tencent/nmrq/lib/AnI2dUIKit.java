package com.tencent.nmrq.lib;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

// ----------------------------------------------------------------------
// Lays out the game's surface, the splash over it and the back button.
public class AnI2dUIKit {
	private static AnI2dUIKit ms_instance = null;
	private FrameLayout m_layout = null;

	public static AnI2dUIKit getInstance() {
		if (ms_instance == null)
			ms_instance = new AnI2dUIKit();
		return ms_instance;
	}

	// A 0 for splashId or backId leaves out the splash or the back button.
	public void init(final Activity activity, SurfaceView surface, int width,
			int height, int splashId, int backId) {
		m_layout = new FrameLayout(activity);
		// a reused surface leaves its old layout first
		if (surface.getParent() != null)
			((ViewGroup) surface.getParent()).removeView(surface);
		m_layout.addView(surface, new FrameLayout.LayoutParams(width, height));
		if (splashId != 0) {
			ImageView splash = new ImageView(activity);
			splash.setImageResource(splashId);
			m_layout.addView(splash, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
		}
		if (backId != 0) {
			// back to the game hall
			Button back = new Button(activity);
			back.setText(backId);
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});
			m_layout.addView(back, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	public View getLayoutView() {
		return m_layout;
	}
}
