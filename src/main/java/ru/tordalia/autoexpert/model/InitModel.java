/*
 * Holds a session id and a captcha string, and can also return the captcha as a Bitmap decoded by
 * ActivityUtils.toBitmap.
 */
package ru.tordalia.autoexpert.model;

import android.graphics.Bitmap;

import ru.tordalia.autoexpert.utils.ActivityUtils;

public class InitModel {

	private String ses;
	private String captcha;

	public String getSes() {
		return ses;
	}

	public String getCaptcha() {
		return captcha;
	}

	public Bitmap getCaptchaImage() {
		return ActivityUtils.toBitmap(captcha);
	}
}
