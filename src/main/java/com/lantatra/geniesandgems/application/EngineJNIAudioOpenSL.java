/*
 * Reports the device's native output sample rate and frames per buffer from AudioManager
 * properties. It falls back to 44100 Hz and 512 frames below API 17 or when a property is null.
 */
package com.lantatra.geniesandgems.application;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

class EngineJNIAudioOpenSL {
    /*
    Fallback values used when the device does not report its own.
         */
    private static final int DEFAULT_SAMPLING_RATE = 44100;
    private static final int DEFAULT_FRAME_PER_BUFFER = 512;

    private final EngineJNIActivity mParent;

    private final AudioManager mAudioManager;

    public EngineJNIAudioOpenSL(EngineJNIActivity parent) {
        mParent = parent;
        mAudioManager = (AudioManager) mParent.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getSampleRate() {
        int sampleRate = DEFAULT_SAMPLING_RATE;
        // These output properties exist only from API 17 (Jelly Bean MR1) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            String property = mAudioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            if (property != null) {
                // A non-numeric property would make parseInt throw NumberFormatException rather
                // than fall back to the default.
                sampleRate = Integer.parseInt(property);
            }
        }
        return sampleRate;
    }

    public int getBufferSize() {
        int bufferSize = DEFAULT_FRAME_PER_BUFFER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            String property = mAudioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            if (property != null) {
                bufferSize = Integer.parseInt(property);
            }
        }
        return bufferSize;
    }
}
