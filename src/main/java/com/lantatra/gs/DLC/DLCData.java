/*
 * Stores one DLC registration (id, config string, priority, force flag) in a JSONObject so it can
 * travel as text: DLC puts toString() of each into the service intent, and deserialize rebuilds it
 * from that string.
 */
package com.lantatra.gs.DLC;

import com.mivofen.ane.Extension;

import org.json.JSONException;
import org.json.JSONObject;

public class DLCData
{
	public static String DEFAULT_ID = "default";
	public static String DEFAULT_CONFIG = "{}";
	public static int DEFAULT_PRIORITY = 0;

	private JSONObject data;

	public DLCData(String id, String config, int priority, boolean forceUpdate)
	{
		data = new JSONObject();

		try
		{
			// A null config becomes the empty JSON object "{}".
			if (config == null)
			{
				config = DLCData.DEFAULT_CONFIG;
			}

			// Putting a null value removes the key in org.json, so a null id leaves no "id" and
			// getId falls back to DEFAULT_ID.
			if (id == null)
			{
				Extension.debug("id is null, %s will be used instead", DLCData.DEFAULT_ID);
			}

			data.put("id",id);
			data.put("config", config);
			data.put("priority", priority);
			data.put("forceUpdate", forceUpdate);
		}
		catch (JSONException e)
		{
			Extension.warn(e.getMessage());
			e.printStackTrace();
		}
	}

	public static String generateId(String id)
	{
		return id != null ? id : DLCData.DEFAULT_ID;
	}

	/**
	 * Each getter returns its default when the key is missing.
	 */
	public String getId()
	{
		return data.optString("id", DLCData.DEFAULT_ID);
	}

	public String getConfig()
	{
		return data.optString("config", DLCData.DEFAULT_CONFIG);
	}

	public int getPriority()
	{
		return data.optInt("priority", DLCData.DEFAULT_PRIORITY);
	}

	public boolean forceUpdate()
	{
		return data.optBoolean("forceUpdate", false);
	}

	public JSONObject getData()
	{
		return data;
	}

	@Override
	public String toString()
	{
		return data.toString();
	}

	/**
	 * Uses strict getters, so a missing or mistyped key, such as an absent "id", makes this return
	 * null after a warning.
	 */
	public static DLCData deserialize(String dataString)
	{
		DLCData dlcData = null;
		try
		{
			JSONObject data = new JSONObject(dataString);
			String id 		= data.getString("id");
			String config 	= data.getString("config");
			int priority 	= data.getInt("priority");
			boolean force 	= data.getBoolean("forceUpdate");

			dlcData = new DLCData(id, config, priority, force);
		}
		catch (JSONException e)
		{
			Extension.warn(e.getMessage());
			e.printStackTrace();
		}

		return dlcData;
	}
}
