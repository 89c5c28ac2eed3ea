/*
 * Callback that receives the clicked element, typed by the adapter using it.
 */
package com.syrira.syriraSDK.loyalty.ui.adapter;

public interface OnItemClickListener<T> {

  void onClick(T configurationClick);
}
