/*
 * Returns a per-install ID and caches it in memory. It first uses a value saved by
 * JudiPersistence, then one obtained from another app through JudiContentResolver, and otherwise
 * creates a new lowercase random UUID. The chosen value is then saved.
 */
package com.lantatra.providermanager;

import android.content.Context;

import java.util.UUID;

public class JudiManager implements IIdProviderManager {

	
	private String judi;
	
	@Override
	public String getID(Context context) {

		if (this.judi != null) {
			return this.judi;
		}
		
		JudiPersistence judiPersistence = new JudiPersistence(context);
		String ret = judiPersistence.getJudi();
		
		if (ret != null) {
			this.judi = ret;
			return ret;
		}
		
		JudiContentResolver judiContentResolver = new JudiContentResolver(context);
		ret = judiContentResolver.retrieveJudi();
		
		if (ret != null) {
			this.judi = ret;
		}
		else {
			this.judi = UUID.randomUUID().toString().toLowerCase();
		}
		
		judiPersistence.saveJudi(this.judi);
		
		return this.judi;
	}
}
