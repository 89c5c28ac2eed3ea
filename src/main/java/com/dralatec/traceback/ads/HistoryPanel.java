package com.dralatec.traceback.ads;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This class generates the layout for the history panel.
 */
public final class HistoryPanel extends RelativeLayout implements Animator.AnimatorListener,
		ValueAnimator.AnimatorUpdateListener, MinimizeListener {

	private int collapsedWidth;
	private int currentWidth;
	private boolean minimized;
	private List<FeedItem> entries;
	private RelativeLayout container;
	private ListView listView;
	private TextView emptyView;
	private EntryAdapter adapter;
	private ToolbarLayout headerBar;

	/**
	 * Class constructor.
	 *
	 * @param context  Valid context.
	 * @param callback Callback interface that will be notified when
	 *                 one of the log entries has been clicked.
	 */
	public HistoryPanel(final Context context, final EventCallback callback) {
		super(context);

		setTag(decodeString(16, "", (byte) 83).intern());

		if (Build.VERSION.SDK_INT >= 17) {
			setId(View.generateViewId());
		} else {
			setId(hashCode());
		}

		setClickable(true);
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));

		entries = new ArrayList<>(20);

		final Resources resources = getContext().getResources();
		final float density = resources.getDisplayMetrics().density;

		// That's the size of the panel when minimized.
		collapsedWidth = (int) ((80 * density) + 0.5f);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		final int margin = (int) ((4 * density) + 0.5f);

		emptyView = new TextView(getContext());

		if (Build.VERSION.SDK_INT >= 17) {
			emptyView.setId(View.generateViewId());
		} else {
			emptyView.setId(emptyView.hashCode());
		}

		emptyView.setLayoutParams(layoutParams);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setPadding(margin, margin, margin, margin);
		emptyView.setBackgroundColor(0xaa656565);
		emptyView.setTextColor(Color.WHITE);
		emptyView.setShadowLayer(1.0f, 0, 0, Color.BLACK);
		emptyView.setText(decodeString(25, "", (byte) 126).intern());
		emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		// Initialize the list.
		listView = new ListView(getContext());

		if (Build.VERSION.SDK_INT >= 17) {
			listView.setId(View.generateViewId());
		} else {
			listView.setId(listView.hashCode());
		}

		layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.3));
		layoutParams.addRule(RelativeLayout.BELOW, emptyView.getId());
		listView.setLayoutParams(layoutParams);

		adapter = new EntryAdapter(getContext(), entries);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final FeedItem entry = entries.get(position);
				callback.onEvent(entry);
			}
		});

		headerBar = new ToolbarLayout(getContext());

		if (Build.VERSION.SDK_INT >= 17) {
			headerBar.setId(View.generateViewId());
		} else {
			headerBar.setId(headerBar.hashCode());
		}

		headerBar.setBackgroundColor(0xaa656565);

		// Make sure the header bar is laid out correctly.
		layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int) ((56 * getContext().getResources().getDisplayMetrics().density) + 0.5f));
		layoutParams.addRule(RelativeLayout.BELOW, listView.getId());
		headerBar.setLayoutParams(layoutParams);
		headerBar.setOnMinimizeListener(this);
		headerBar.setOnTouchListener(new DragTouchListener());
		headerBar.setOnEraseButtonClicked(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearEntries();
			}
		});

		FrameLayout.LayoutParams temp = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		temp.gravity = Gravity.END | Gravity.BOTTOM;

		// Make sure the container layout is placed correctly.
		layoutParams = new RelativeLayout.LayoutParams(temp);
		if (Build.VERSION.SDK_INT >= 17) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		} else {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}

		container = new RelativeLayout(getContext());
		container.setLayoutParams(layoutParams);
		container.setBackgroundColor(0xee757575);

		container.addView(headerBar);
		container.addView(emptyView);
		container.addView(listView);
		container.setSaveEnabled(true);
		addView(container);
	}

	/**
	 * Adds one log entry to the panel.
	 *
	 * @param entry Entry to add.
	 */
	public synchronized void addEntry(final FeedItem entry) {
		entries.add(entry);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Removes all log entries.
	 */
	public synchronized void clearEntries() {
		entries.clear();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Animates the width of the panel.
	 *
	 * @param start Starting width.
	 * @param end   Final width.
	 */
	private void animateWidth(final int start, final int end) {
		final ValueAnimator va = ValueAnimator.ofInt(start, end);
		va.addUpdateListener(this);
		va.addListener(this);
		va.setDuration(200);
		va.start();
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		emptyView.setVisibility(minimized ? GONE : VISIBLE);
		listView.setVisibility(minimized ? GONE : VISIBLE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator valueAnimator) {
		// Extract the current value of the size of the panel.
		final int animatedValue = (Integer) valueAnimator.getAnimatedValue();

		// Change the size of the panel.
		final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
		layoutParams.width = animatedValue;
		container.setLayoutParams(layoutParams);
		updateViewLayout(container, layoutParams);

		headerBar.updateVisibility(container.getX());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		currentWidth = w;

		if (!minimized) {
			final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
			layoutParams.width = currentWidth;
			container.setLayoutParams(layoutParams);
			updateViewLayout(container, layoutParams);
		}

		post(new Runnable() {
			@Override
			public void run() {
				requestLayout();
			}
		});
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.3));
		layoutParams.addRule(RelativeLayout.BELOW, emptyView.getId());
		listView.setLayoutParams(layoutParams);

		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void minimize() {
		minimized = true;
		emptyView.setVisibility(GONE);
		listView.setVisibility(GONE);
		animateWidth(currentWidth, collapsedWidth);
	}

	@Override
	public void maximize() {
		minimized = false;
		animateWidth(collapsedWidth, currentWidth);
	}

	public final class DragTouchListener implements View.OnTouchListener {

		private HistoryPanel owner = HistoryPanel.this;

		private float touchOffset = 0.0f;
		private float lastRawY = 0.0f;
		private float parentTop = 0.0f;

		/**
		 * Touch callback in case a drag has been initiated.
		 *
		 * @param view  View clicked.
		 * @param event Motion event constant.
		 * @return True if the event has been handled or false otherwise.
		 */
		@Override
		public boolean onTouch(final View view, final MotionEvent event) {
			final HistoryPanel owner = this.owner;
			parentTop = owner.getTop();
			switch (event.getAction()) {
				// Down - the user starts touching the view.
				case MotionEvent.ACTION_DOWN:
					owner.getY();

					// Calculating the offset between the view and the touch point.
					touchOffset = owner.getY() - event.getRawY();

					// Holds a reference to the last known Y position.
					lastRawY = event.getRawY();

					owner.setPressed(true);
					break;

				// UP - the user removed the finger from the view.
				case MotionEvent.ACTION_UP:
					owner.setPressed(false);
					return true;

				// MOVE - the user moves the finger around the display.
				case MotionEvent.ACTION_MOVE:
					final float currentY = owner.getY();

					// Limiting the position of the view to the edges of the screen.
					if (currentY <= 0 && lastRawY >= event.getRawY()) {
						// Has left the screen on the top.
						if (currentY < 0) {
							owner.setY(0);
						}
						break;
					} else if (currentY >= parentTop && lastRawY <= event.getRawY()) {
						// Has left the screen on the bottom.
						if (currentY > parentTop) {
							owner.setY(parentTop);
						}
						break;
					}

					// Moving the view to a new position.
					owner.setY(event.getRawY() + touchOffset);

					// Making changes take effect.
					final FrameLayout.LayoutParams layoutParams =
							(FrameLayout.LayoutParams) owner.getLayoutParams();
					owner.setLayoutParams(layoutParams);

					owner.invalidate();
					break;

				default:
					return true;
			}
			return false;
		}
	}

	private static char cipherKey = '\u0005';
	private static char[] cipherTable = {};

	/**
	 * Decodes an obfuscated string with a pair-wise table cipher.
	 */
	private static String decodeString(int length, final String source, final byte position) {
		final char[] output = null == source ? null : source.toCharArray();
		final char[] decoded = cipherTable;
		final char key = cipherKey;
		final char[] internal = new char[length];
		// A trailing odd character is only shifted.
		if (length % 2 != 0) {
			length--;
			internal[length] = (char) (output[length] - position);
		}
		if (length > 1) {
			for (int i = 0; i < length; i += 2) {
				final char left = output[i];
				final char right = output[i + 1];
				final int offset = i + 1;
				if (left == right) {
					internal[i] = (char) (left - position);
					internal[offset] = (char) (right - position);
				} else {
					int l1 = IntOps.divide(left, key);
					int r1 = IntOps.remainder(left, key);
					int l2 = IntOps.divide(right, key);
					int r2 = IntOps.remainder(right, key);
					if (r1 == r2) {
						l1 = IntOps.previousIndex(l1, key);
						l2 = IntOps.previousIndex(l2, key);
						internal[i] = decoded[IntOps.multiplyAdd(l1, r1, key)];
						internal[offset] = decoded[IntOps.multiplyAdd(l2, r2, key)];
					} else if (l1 == l2) {
						r1 = IntOps.previousIndex(r1, key);
						r2 = IntOps.previousIndex(r2, key);
						internal[i] = decoded[IntOps.multiplyAdd(l1, r1, key)];
						internal[offset] = decoded[IntOps.multiplyAdd(l2, r2, key)];
					} else {
						internal[i] = decoded[IntOps.multiplyAdd(l1, r2, key)];
						internal[offset] = decoded[IntOps.multiplyAdd(l2, r1, key)];
					}
				}
			}
		}
		return new String(internal);
	}
}
