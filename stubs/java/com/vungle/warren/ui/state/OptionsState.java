// Stand-in for the Vungle SDK's OptionsState: only what the ad-tracing adapters call.
package com.vungle.warren.ui.state;

public class OptionsState {
}
