/*
 * Item click handler for the tag list. It flips the row's checkbox and records the new state by
 * position in TagListAdapter's selection map. It then adds or removes the tag's name and id string
 * in the activity's two selection lists.
 */
package com.brirevan.common.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brirevan.adapter.TagListAdapter;
import com.brirevan.common.utils.ViewHolder;

class TagListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    TagListItemClickListener(TagListActivity tagListActivity) {
        super();
        activity = tagListActivity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        ViewHolder holder = (ViewHolder)view.getTag();
        holder.checkBox.toggle();
        TagListAdapter.getIsSelected().put(Integer.valueOf(position), Boolean.valueOf(holder.checkBox.isChecked()));
        if(holder.checkBox.isChecked())
        {
            activity.selectedTags.add(activity.tagList.get(position).getTagname());
            activity.tagNames.add(Long.toString(activity.tagList.get(position).getId().longValue()));
        } else
        {
            // List.remove(Object) drops only the first equal string, so checking a row and then
            // unchecking it leaves both lists as they were before.
            activity.selectedTags.remove(activity.tagList.get(position).getTagname());
            activity.tagNames.remove(Long.toString(activity.tagList.get(position).getId().longValue()));
        }
    }

    final TagListActivity activity;
}
