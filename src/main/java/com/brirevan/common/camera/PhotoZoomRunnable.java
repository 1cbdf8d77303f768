package com.brirevan.common.camera;

import android.widget.ImageView;

import uk.co.senab.photoview.Compat;

class PhotoZoomRunnable implements Runnable {
	final PhotoViewAttacher attacher;
	private final float targetScale;
	private final float stepScale;
	private final float focalX;
	private final float focalY;

	public PhotoZoomRunnable(PhotoViewAttacher attacher, float currentScale, float targetScale,
			float focalX, float focalY) {
		this.attacher = attacher;
		this.targetScale = targetScale;

		this.focalX = focalX;
		this.focalY = focalY;

		// Each frame scales by 7%. Zooming from 1 to 2 takes 11 frames, since 1.07^10 is about
		// 1.97.
		if (currentScale < targetScale) {
			stepScale = 1.07F;
		} else {
			stepScale = 0.93F;
		}
	}

	public void run() {

		ImageView imageView = attacher.getImageView();

		if (null == imageView) {
			return;
		}

		attacher.scaleMatrix.postScale(stepScale, stepScale, focalX, focalY);
		attacher.refreshMatrix();

		final float currentScale = attacher.getScale();

		// We haven't hit our target scale yet, so post ourselves again
		if ((stepScale > 1f && currentScale < targetScale)
				|| (stepScale < 1f && targetScale < currentScale)) {
			Compat.postOnAnimation(imageView, this);
		} else {
			// We've scaled past our target zoom, so calculate the necessary
			// scale so we're back at target zoom
			final float delta = targetScale / currentScale;
			attacher.scaleMatrix.postScale(delta, delta, focalX, focalY);
			attacher.refreshMatrix();
		}
	}
}
