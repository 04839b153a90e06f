/*
 * What a photo page needs to show its caption.
 */
package com.ixlerel.dev23549.app144483;

import android.content.Context;

import java.io.Serializable;

public class CaptionSettings implements Serializable {
    /** How long, in milliseconds, a caption takes to fade in. */
    final int fadeDuration;

    private CaptionSettings(int fadeDuration) {
        this.fadeDuration = fadeDuration;
    }

    public static CaptionSettings from(Context context) {
        return new CaptionSettings(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
    }
}
