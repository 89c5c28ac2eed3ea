/*
 * Streams PCM audio from a native sound driver into an AudioTrack on its own max-priority thread.
 * Native code constructs it with the format, takes the direct buffer from getBuffer, then calls
 * init with the driver pointer to start the thread and done to stop it. The thread creates the
 * track once the driver is not paused, retrying every 100 ms. It then keeps asking the native
 * fillBuffer to write into the shared direct buffer, copies that into a byte array and writes the
 * array to the track.
 */
package com.belvavik.application;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.belvavik.annotation.UsedByNativeCode;

import java.nio.ByteBuffer;

@UsedByNativeCode	
class EngineJNIAudio implements Runnable
{
	/**
	 * Volatile because done clears it on the caller's thread while run reads it on the audio
	 * thread.
	 */
	private volatile boolean 	mRunning;
	private boolean 			mInitialised;
	private Thread 				mThread;

	private int 				mRate;
	private int 				mChannels;
	private int 				mEncoding;

	private ByteBuffer			mLocalByteBuffer;
	private byte[]				mArrayOfByte;

	private AudioTrack 			mTrack;
	private int					mAudioTrackBufSize;

	private long 				mSoundDriverPtr;

	private static final String TAG = "EngineJNIAudio";


	@UsedByNativeCode
	public EngineJNIAudio (int freq, int channels, int encoding, int bufferSize)
	{
		mRate = freq;
		// Only 1 selects mono or 16-bit, and any other value gives stereo or 8-bit.
		mChannels = (channels == 1) ? AudioFormat.CHANNEL_CONFIGURATION_MONO : AudioFormat.CHANNEL_CONFIGURATION_STEREO;
		mEncoding = (encoding == 1) ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;

		mAudioTrackBufSize = bufferSize;
		int minBufSize = AudioTrack.getMinBufferSize(mRate, mChannels, mEncoding);

		// The track buffer is never below the platform minimum: 4096 requested against a 7056
		// minimum gives 7056, while the shared buffer stays at the requested 4096.
		if (minBufSize > mAudioTrackBufSize) {
			mAudioTrackBufSize = minBufSize;
		}

		mLocalByteBuffer = ByteBuffer.allocateDirect(bufferSize);
		mArrayOfByte = new byte[mLocalByteBuffer.capacity()];
	}

	@UsedByNativeCode
	public ByteBuffer getBuffer ()
	{
		return mLocalByteBuffer;
	}

	@UsedByNativeCode
	public void init(long soundDriverPtr)
	{
		mSoundDriverPtr = soundDriverPtr;

		mThread = new Thread(this);
		mThread.setPriority(Thread.MAX_PRIORITY);

		mRunning = true;
		mThread.start();
	}

	@UsedByNativeCode
	public void done()
	{
		// Retries the join whenever it is interrupted, so this returns only after the thread has
		// ended.
		while (mThread != null) {
			mRunning = false;
			try {
				mThread.join();
				mThread = null;
			} catch (InterruptedException e) { 
				// do nothing 
			}
		}
	}

	public void run()
	{
		while (mRunning) {
			if (!mInitialised) {

				if (isPaused(mSoundDriverPtr)) {
					try {
						Thread.sleep(100);						
					} catch (InterruptedException e) {
						// do nothing
					}
					continue;
				}

				mTrack = new AudioTrack(
					AudioManager.STREAM_MUSIC,
					mRate,
					mChannels,
					mEncoding, 
					mAudioTrackBufSize, 
					AudioTrack.MODE_STREAM
				);

				if (mTrack == null || mTrack.getState() != AudioTrack.STATE_INITIALIZED) {
					Log.w(TAG, "AudioTrack initialization failed, retrying");
					if (mTrack != null) {
						mTrack.release();
						mTrack = null;
					}
					// Retries on the next loop pass after a short wait.
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						// do nothing
					}
					continue;
				}

				mTrack.play();
				mInitialised = true;

			} else {

				// A false return tears down the track and clears mInitialised, so the next pass
				// waits out any pause and builds a new track.
				if (fillBuffer(mSoundDriverPtr)) {

					mLocalByteBuffer.get(mArrayOfByte);
					// Rewinds the buffer so the next fill and copy start at the front.
					mLocalByteBuffer.position(0);
					// The blocking stream write holds the loop to the playback rate.
					mTrack.write(mArrayOfByte, 0, mLocalByteBuffer.capacity());

				} else {

					shutDown();
				}
			}
		}
		
		// Releases the track once done has cleared mRunning.
		shutDown();
	
	}

	private void shutDown()
	{
		if (mTrack != null) {
			mTrack.stop();
			mTrack.release();
			mTrack = null;
		}

		mInitialised = false;
	}

	private static native boolean isPaused (long soundDriverPtr);
	private static native boolean fillBuffer (long soundDriverPtr);
}
