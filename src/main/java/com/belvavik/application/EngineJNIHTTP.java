/*
 * Sends HTTP requests on behalf of native code with AsyncHttpClient and reports the outcome to
 * native static methods. sendRequest turns the headers map and raw body into library objects and
 * picks the client call from the method string. The response handler moves its callbacks onto the
 * GL thread, where they call onFailed, onSuccess or onProgress with the stored handle and the
 * request id.
 */
package com.belvavik.application;

import android.os.Message;

import com.belvavik.annotation.UsedByNativeCode;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;

@UsedByNativeCode
public class EngineJNIHTTP {
	private AsyncHttpClient client = new AsyncHttpClient();

	
	public EngineJNIHTTP(final EngineJNIActivity parent, long handle)
	{
		mActivity = parent;
		mHandle = handle;
	}

	private EngineJNIActivity mActivity;
	private long mHandle;
	
	@UsedByNativeCode
	public void done()
	{
		// Callbacks read mHandle when they run, so those that arrive after this pass 0.
		mHandle = 0;
	}
	
	@UsedByNativeCode
	public void sendRequest(final int requestId, String url, HashMap<String, String> headersMap, byte[] rawBody, String method) throws Exception
	{
		// Headers are copied in the map's key-set order.
		Header[] headers = new Header[headersMap.size()];
		int index = 0;
		for(String key : headersMap.keySet())
		{
			headers[index] = new BasicHeader(key, headersMap.get(key));
			++index;
		}
	
		// Used for the body entity and for POST and PUT when the headers map has no Content-Type.
		String contentType = "text/plain";
		if(headersMap.containsKey("Content-Type"))
			contentType = headersMap.get("Content-Type");
		
		final ByteArrayEntity entity = new ByteArrayEntity(rawBody);
		entity.setContentType(contentType);
		
		// Returns the raw entity instead of a form-encoded one, so the body bytes are sent
		// unchanged.
		RequestParams params = new RequestParams()
		{
			private static final long serialVersionUID = 1L;
			
			@Override
			public String toString()
			{
				return entity.toString();
			}
			
	        @Override
	        public HttpEntity getEntity(ResponseHandlerInterface progressHandler) throws IOException {
	          return entity;
	      }
		};
		
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler()
		{
			@Override
			public void setUseSynchronousMode(boolean value)
			{
			}
	
			// Sends both posted runnables and handler messages to the GL thread, so the callbacks
			// below run there.
			@Override
			protected void postRunnable(Runnable runnable) 
			{
				mActivity.runOnGLThread(runnable);
			}

			@Override
			protected void sendMessage(final Message msg)  
			{
				mActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						handleMessage(msg);
					}
				});
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
			{
				EngineJNIHTTP.onFailed(mHandle, requestId, error.getMessage());
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
			{
				// Flattens headers into alternating names and values: two headers give [n0, v0,
				// n1, v1].
				ArrayList<String> headers_data = new ArrayList<String>(headers.length * 2);
				for(int i = 0; i < headers.length; ++i)
				{
					headers_data.add(headers[i].getName());
					headers_data.add(headers[i].getValue());
				}
				
				EngineJNIHTTP.onSuccess(mHandle, requestId, statusCode, headers_data, responseBody);
			}
			
			@Override
			public void onProgress(int bytesWritten, int totalSize)
			{
				EngineJNIHTTP.onProgress(mHandle, requestId, bytesWritten, totalSize);
			}
		};
		// The method string must match exactly; PUT passes the entity directly, and any other
		// value throws before a request is sent.
		if(method.equals("POST"))
		{
			client.post(mActivity, url, headers, params, contentType, handler);
		}else if(method.equals("HEAD")){
			client.head(mActivity, url, headers, params, handler);
		}else if(method.equals("GET")){
			client.get(mActivity, url, headers, params, handler);
		}else if(method.equals("DELETE")){
			client.delete(mActivity, url, headers, params, handler);
		}else if(method.equals("PUT")){
			client.put(mActivity, url, headers, entity, contentType, handler);
		}else
			throw new Exception("Unknown http method '" + method + "'");
	}
	
	private static native void onFailed(long handle, int requestId, String errorMsg);
	private static native void onSuccess(long handle, int requestId, int statusCode, ArrayList<String> headers, byte[] body);
	private static native void onProgress(long handle, int requestId, int bytesWritten, int totalSize);
	
}
