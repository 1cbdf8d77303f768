// Stand-in for the PinnedHeaderListView library: an adapter of sections. The flat list has a
// header row before each section's items; subclasses only answer per section.
package za.co.immedia.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SectionedBaseAdapter extends BaseAdapter {

	public abstract Object getItem(int section, int position);

	public abstract long getItemId(int section, int position);

	public abstract int getSectionCount();

	public abstract int getCountForSection(int section);

	public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

	public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

	/**
	 * Item rows may use several view types, 0 to getItemViewTypeCount() - 1; header rows get one
	 * more type of their own.
	 */
	public int getItemViewTypeCount() {
		return 1;
	}

	public int getItemViewType(int section, int position) {
		return 0;
	}

	@Override
	public int getCount() {
		int count = 0;
		for (int section = 0; section < getSectionCount(); section++) {
			count += 1 + getCountForSection(section);
		}
		return count;
	}

	/** Null for a header row. */
	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? null : getItem(at[0], at[1]);
	}

	/** -1 for a header row. */
	@Override
	public long getItemId(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? -1 : getItemId(at[0], at[1]);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		if (at[1] < 0) {
			return getSectionHeaderView(at[0], convertView, parent);
		}
		return getItemView(at[0], at[1], convertView, parent);
	}

	@Override
	public int getViewTypeCount() {
		return getItemViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? getItemViewTypeCount() : getItemViewType(at[0], at[1]);
	}

	public boolean isSectionHeader(int position) {
		return locate(position)[1] < 0;
	}

	public int getSectionForPosition(int position) {
		return locate(position)[0];
	}

	/** The index of the row within its section, or -1 for a section's header row. */
	public int getPositionInSectionForPosition(int position) {
		return locate(position)[1];
	}

	/** {section, position in section or -1 for the header row} of a flat list position. */
	private int[] locate(int position) {
		int start = 0;
		for (int section = 0; section < getSectionCount(); section++) {
			int end = start + 1 + getCountForSection(section);
			if (position >= start && position < end) {
				return new int[] { section, position - start - 1 };
			}
			start = end;
		}
		throw new IndexOutOfBoundsException("position " + position + " of " + start);
	}
}
