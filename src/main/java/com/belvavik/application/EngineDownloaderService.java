/*
 * Supplies the expansion-file downloader with its hooks: key, salt, the alarm receiver class, and
 * a policy object. The policy is built by reflection from the class name stored in the
 * EXPANSION_POLICY application metadata.
 */
package com.belvavik.application;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.vending.expansion.downloader.IExpansionPolicy;
import com.google.android.vending.expansion.downloader.impl.DownloaderService;

import java.lang.reflect.Constructor;

public class EngineDownloaderService extends DownloaderService
{
	private static final String BASE64_PUBLIC_KEY = null;
	private static final byte[] SALT = null;
	
	@Override
	public String getPublicKey()
	{
		return BASE64_PUBLIC_KEY;
	}
	
	@Override
	public byte[] getSALT()
	{
		return SALT;
	}
	
	@Override
	public String getAlarmReceiverClassName()
	{
		return EngineDownloaderReceiver.class.getName();
	}
	
	public IExpansionPolicy getExpansionPolicy(Context context)
	{
		IExpansionPolicy policy = null;
		 
        try
        {
        	new ComponentName(this, this.getClass());
        	
        	String expansion_policy_name = EngineUtils.getApplicationMetaDataString(context,"EXPANSION_POLICY");
        	
        	// The named class needs a public constructor taking a single Context. A missing class
        	// or constructor, a failed construction or a failed cast is printed, and the method
        	// returns null.
        	Class<?> policy_class = Class.forName(expansion_policy_name);
        	
    		Constructor<?> c = policy_class.getConstructor(new Class[] { Context.class });
            policy =  (IExpansionPolicy) c.newInstance(new Object[] {context});
		} 
        catch(Exception e) 
        {
			e.printStackTrace();
		}
 
		return policy;
	}
}
