/*
 * Lists a class's students with an avatar, parent names and a remove button. getView binds one
 * student per row, on either a recycled or a newly inflated layout. It splits the student's
 * parents between two text views by role. It also wires the button to a MemberRemoveClickListener,
 * which hands the student to the shared TeacherClassMemberManagerListener.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brirevan.common.Constant;
import com.brirevan.common.library.R;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.entity.ParentVo;
import com.brirevan.entity.Tb_Class_student;
import com.brirevan.listener.TeacherClassMemberManagerListener;

import java.util.List;

public class TeacherClassMemberAdapter extends BaseAdapter {


    private Context context;
    private List<Tb_Class_student> students;

    /**
     * Package-visible so MemberRemoveClickListener can reach it on a tap.
     */
    TeacherClassMemberManagerListener listener;

    /**
     * A mode value of 1 makes the remove button visible in each row.
     */
    private int managerMode;


    public  TeacherClassMemberAdapter(Context context, List<Tb_Class_student> list,TeacherClassMemberManagerListener listener,int mode){
        this.context = context;
        this.students = list;
        this.listener = listener;
        this.managerMode = mode;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder = null;
        if (convertView == null){
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_class_member, null);
            holder.avatar = (RoundImageView)convertView.findViewById(R.id.avatarImageView);
            holder.title = (TextView)convertView.findViewById(R.id.childNameText);
            holder.subtitle = (TextView)convertView.findViewById(R.id.fatherNameText);
            holder.time = (TextView)convertView.findViewById(R.id.motherNameText);
            holder.actionButton = (Button)convertView.findViewById(R.id.removeBtn);
            convertView.setTag(holder);
        }else {
            holder = (ItemViewHolder)convertView.getTag();
        }

        Tb_Class_student student = students.get(position);

        holder.title.setText(student.getChildname());
        // Both names are cleared first so a reused row never keeps the previous student's parents.
        holder.subtitle.setText("");
        holder.time.setText("");

        // A parent with the mother role goes to the time view, and any other parent goes to the
        // subtitle. When two parents land in the same view, the later one in the list wins.
        for (ParentVo vo:student.getParentist())
        {
            if (vo.getUsertype().intValue() == Constant.QQ360UserRole.QQ360UserRoleMother.value())
            {
                holder.time.setText(vo.getUsername());
            }
            else
            {
                holder.subtitle.setText(vo.getUsername());
            }
        }

        if (managerMode == 1) {
            holder.actionButton.setVisibility(View.VISIBLE);
        }

        // The child id is concatenated to "" so the avatar loader receives it as a String.
        ImageLoadUtils.getInstance().loadAvarar(""+student.getChildid(), holder.avatar);

        // A new listener is set on each bind, so a reused row's button removes the student it now
        // shows.
        holder.actionButton.setOnClickListener(new MemberRemoveClickListener(this,student));

        return convertView;
    }
}
