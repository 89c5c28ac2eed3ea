package com.helpshift;

/**
 * Stand-in for Helpshift's InstallConfig (a support service, not rebuilt).
 */
public class InstallConfig
{
	public static class Builder
	{
		public InstallConfig build()
		{
			return new InstallConfig();
		}
	}
}
