/*
 * Streams PCM produced by native code to an AudioTrack on a dedicated maximum-priority thread.
 * Native fillBuffer writes into the direct ByteBuffer exposed by getBuffer, and the thread copies
 * it into a heap array and writes that to the track. init starts the thread with the native driver
 * pointer, and done stops it and waits for it to end. The track is created only once the driver
 * reports it isn't paused. It is released whenever fillBuffer returns false, after which the loop
 * goes back to waiting and recreates it.
 */
package com.lantatra.geniesandgems.application;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

class EngineJNIAudio implements Runnable {

    private static final String TAG = "EngineJNIAudio";

    private volatile boolean mRunning;
    private long mSoundDriverPtr;
    private Thread mThread;
    private AudioTrack mTrack;
    private ByteBuffer mLocalByteBuffer;
    private byte[] mArrayOfByte;
    private int mRate, mChannels, mEncoding, mAudioTrackBufSize;
    private boolean mInitialised;

    public EngineJNIAudio(int sampleRate, int numChannels, int audioFormat, int ringBufSize) {
        mRate = sampleRate;
        // A numChannels of 1 gives mono and any other value gives stereo; audioFormat 1 gives
        // 16-bit, otherwise 8-bit.
        mChannels = (numChannels == 1) ? AudioFormat.CHANNEL_CONFIGURATION_MONO : AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        mEncoding = (audioFormat == 1) ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
        mAudioTrackBufSize = ringBufSize;

        // Ensure that the AudioTrack buffer is at least as large as its minimum size
        int track_bufsize = AudioTrack.getMinBufferSize(mRate, mChannels, mEncoding);
        // For example, with ringBufSize 4096 and a minimum of 7680, the track gets 7680 while the
        // shared buffer stays at 4096. A negative error result from getMinBufferSize leaves
        // ringBufSize in place.
        if (track_bufsize > mAudioTrackBufSize) {
            mAudioTrackBufSize = track_bufsize;
        }

        mLocalByteBuffer = ByteBuffer.allocateDirect(ringBufSize);
        // AudioTrack.write here takes a byte array, so the direct buffer's contents are copied
        // into this same-sized array.
        mArrayOfByte = new byte[mLocalByteBuffer.capacity()];
    }

    public ByteBuffer getBuffer() {
        return mLocalByteBuffer;
    }

    public void init(long ptr) {
        mSoundDriverPtr = ptr;
        mThread = new Thread(this);
        mThread.setPriority(Thread.MAX_PRIORITY);
        mRunning = true;
        mThread.start();
    }

    /**
     * If join is interrupted the loop repeats it, so done returns only once the thread has ended
     * and run has released the track.
     */
    public void done() {
        while (mThread != null) {
            mRunning = false;
            try {
                mThread.join();
                mThread = null;
            } catch (InterruptedException ex) {
            }
        }
    }

    @Override
    public void run() {
        // Until a track exists, the driver's pause state is polled every 100 ms. A failed
        // AudioTrack is retried 100 ms later.
        while (mRunning) {
            if (mInitialised == false) {
                if (!isPaused(mSoundDriverPtr)) {
                    mTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                            mRate, mChannels,
                            mEncoding, mAudioTrackBufSize,
                            AudioTrack.MODE_STREAM);

                    if (mTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                        Log.w(TAG, "AudioTrack initialization failed, retrying");
                        mTrack.release();
                        mTrack = null;
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException ex) {
                        }
                    } else {
                        mTrack.play();
                        mInitialised = true;
                    }
                } else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                    }
                }
            } else if (fillBuffer(mSoundDriverPtr)) {
                // get reads the whole capacity and leaves the position at the end. Resetting it to
                // 0 lets the next read start from the beginning again.
                mLocalByteBuffer.get(mArrayOfByte);
                ((Buffer) mLocalByteBuffer).position(0);
                // In stream mode write blocks until the data is queued, which paces the loop to
                // playback speed.
                mTrack.write(mArrayOfByte, 0, mLocalByteBuffer.capacity());
            } else {
                // The track is released but mRunning stays true, so the loop returns to polling
                // isPaused and builds a new track later.
                shutDown();
            } // if
        } /* while (mRunning) */
        shutDown();
    } /* run */

    private void shutDown() {
        if (mTrack != null) {
            mTrack.stop();
            mTrack.release();
            mTrack = null;
        } // if
        mInitialised = false;
    } /* shutDown */

    private static native boolean fillBuffer(long ptr);

    private static native boolean isPaused(long ptr);
}
