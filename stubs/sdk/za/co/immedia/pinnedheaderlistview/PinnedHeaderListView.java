// Stand-in for the PinnedHeaderListView library: a ListView over a SectionedBaseAdapter that,
// while pinning is on, draws the current section's header over the top of the list, pushed up by
// the next section's header as it scrolls in. Its click listener reports section and position.
package za.co.immedia.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

	private SectionedBaseAdapter sectioned;
	private boolean pinHeaders = true;
	/** The view drawn as the pinned header, reused as convertView. */
	private View pinned;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPinHeaders(boolean pinHeaders) {
		this.pinHeaders = pinHeaders;
		invalidate();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		sectioned = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
		pinned = null;
		super.setAdapter(adapter);
	}

	public void setOnItemClickListener(PinnedHeaderListView.OnItemClickListener listener) {
		super.setOnItemClickListener(listener);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		SectionedBaseAdapter adapter = sectioned;
		if (!pinHeaders || adapter == null || getChildCount() == 0) {
			return;
		}
		int first = getFirstVisiblePosition() - getHeaderViewsCount();
		int count = adapter.getCount();
		if (first < 0 || first >= count) {
			return;
		}
		View header = bindPinned(adapter, adapter.getSectionForPosition(first));
		int height = header.getMeasuredHeight();
		int top = getPaddingTop();
		// the next section's header, once it reaches the pinned one, pushes it up
		for (int i = 1; i < getChildCount() && first + i < count; i++) {
			if (adapter.isSectionHeader(first + i)) {
				int nextTop = getChildAt(i).getTop();
				if (nextTop < top + height) {
					top = nextTop - height;
				}
				break;
			}
		}
		canvas.save();
		canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
		canvas.translate(getPaddingLeft(), top);
		header.draw(canvas);
		canvas.restore();
	}

	private View bindPinned(SectionedBaseAdapter adapter, int section) {
		View header = adapter.getSectionHeaderView(section, pinned, this);
		pinned = header;
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		ViewGroup.LayoutParams params = header.getLayoutParams();
		if (params == null) {
			// as for list rows; a laid-out TextView needs params to rebind
			params = generateDefaultLayoutParams();
			header.setLayoutParams(params);
		}
		int heightSpec = params.height > 0
				? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
		return header;
	}

	/**
	 * Turns a click on a row into onSectionClick for a header row or onItemClick with the section
	 * and the position within it for an item row.
	 */
	public abstract static class OnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
			Adapter adapter = parent.getAdapter();
			int position = rawPosition;
			if (adapter instanceof HeaderViewListAdapter) {
				HeaderViewListAdapter wrapper = (HeaderViewListAdapter) adapter;
				position -= wrapper.getHeadersCount();
				adapter = wrapper.getWrappedAdapter();
			}
			if (!(adapter instanceof SectionedBaseAdapter) || position < 0 || position >= adapter.getCount()) {
				return; // a list header or footer view
			}
			SectionedBaseAdapter sections = (SectionedBaseAdapter) adapter;
			int section = sections.getSectionForPosition(position);
			if (sections.isSectionHeader(position)) {
				onSectionClick(parent, view, section, id);
			} else {
				onItemClick(parent, view, section, sections.getPositionInSectionForPosition(position), id);
			}
		}

		public abstract void onItemClick(AdapterView<?> parent, View view, int section, int position, long id);

		public abstract void onSectionClick(AdapterView<?> parent, View view, int section, long id);
	}
}
