// Stand-in for the Ogury Presage SDK's RewardItem: only what the ad-tracing adapters call.
package io.presage.common.network.models;

public class RewardItem {
}
