/*
 * Drives an expandable colleague picker: each ColleagueGroupInfo is a header row whose children
 * are its colleague list. Each row has an add button whose choosed or unchoose icon follows the
 * item's selected flag. Tapping the button flips that flag on the model object, refreshes the
 * list, and reports the change through the matching remove or choose callback of ChooseListener.
 * The adapter keeps no selection of its own; the flags on the caller's objects are the state.
 */
package com.galvavia.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvavia.school.R;
import com.galvavia.school.bean.ColleagueGroupInfo;
import com.galvavia.school.bean.ColleagueInfo;
import com.galvavia.school.util.MyTextUtils;

import java.util.List;

public class ChooseColleagueAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * The caller's list is held by reference, so changes the caller makes to it show after
     * notifyDataSetChanged.
     */
    private List<ColleagueGroupInfo> groupData;
    private ChooseListener mChooseListener;


    public ChooseColleagueAdapter(Context context, List<ColleagueGroupInfo> groupData,ChooseListener chooseListener) {
        this.groupData = groupData;
        mChooseListener=chooseListener;
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public ColleagueGroupInfo getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Views are recycled, so every widget below is reset for the current group, including the
        // arrow icon, which follows isExpanded.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.choose_colleague_group_item,parent, false);
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.groupIcon);
        final TextView groupName = (TextView) convertView.findViewById(R.id.groupto);
        final TextView groupNum = (TextView) convertView.findViewById(R.id.groupnum);
        ImageView addBtn=(ImageView)convertView.findViewById(R.id.add_btn);
        if (isExpanded) {
            iv.setImageResource(R.mipmap.item_arrow_2);
        } else {
            iv.setImageResource(R.mipmap.item_arrow_1);
        }

        final ColleagueGroupInfo colleagueGroupInfo=getGroup(groupPosition);

        groupName.setText(colleagueGroupInfo.getGroupName());
        List<ColleagueInfo> colleagueInfos=colleagueGroupInfo.getColleagues();

        // A null list and an empty list both display 0.
        if(colleagueInfos!=null&&colleagueInfos.size()>0) {
            groupNum.setText(String.valueOf(colleagueInfos.size()));
        }else {
            groupNum.setText("0");
        }

        if(colleagueGroupInfo.isSelected()){
            addBtn.setImageResource(R.mipmap.choosed);
        }else {
            addBtn.setImageResource(R.mipmap.unchoose);
        }

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped and the list refreshed before the listener runs, so the
                // listener sees the new state. For example, a selected group becomes unselected
                // and onRemoveGroup is called. Only the group's own flag changes here; its
                // children keep theirs.
                if(colleagueGroupInfo.isSelected()){
                    colleagueGroupInfo.setSelected(false);
                    notifyDataSetChanged();

                    mChooseListener.onRemoveGroup(colleagueGroupInfo, groupPosition);
                }else {
                    colleagueGroupInfo.setSelected(true);
                    notifyDataSetChanged();

                    mChooseListener.onChooseGroup(colleagueGroupInfo, groupPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null colleague list reports no children, so the list never asks getChild
        // for it.
        List<ColleagueInfo> colleagueInfos = groupData.get(groupPosition).getColleagues();
        return colleagueInfos == null ? 0 : colleagueInfos.size();
    }

    @Override
    public ColleagueInfo getChild(int groupPosition, int childPosition) {
        // Needs a non-null list and an index below the count from getChildrenCount.
        return groupData.get(groupPosition).getColleagues().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.choose_colleague_child_item, null);
        }
        final TextView childName = (TextView) convertView.findViewById(R.id.childto);
        ImageView childImage=(ImageView)convertView.findViewById(R.id.user_avatar_view);
        ImageView addBtn=(ImageView)convertView.findViewById(R.id.add_btn);

        final ColleagueInfo childInfo=getChild(groupPosition, childPosition);

        // The default icon is set only when avatar is blank; a non-blank avatar leaves the image
        // view as it is here.
        if(!MyTextUtils.isNotBlank(childInfo.avatar)){
            childImage.setImageResource(R.mipmap.friend_default_ico_46);
        }
        childName.setText(childInfo.name);

        if(childInfo.isSelected){
            addBtn.setImageResource(R.mipmap.choosed);
        }else {
            addBtn.setImageResource(R.mipmap.unchoose);
        }

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as for groups: flip isSelected, refresh, then call onRemoveChild or
                // onChooseChild with the owning group's position.
                if(childInfo.isSelected){
                    childInfo.isSelected=false;
                    notifyDataSetChanged();

                    mChooseListener.onRemoveChild(childInfo,groupPosition);
                }else {
                    childInfo.isSelected=true;
                    notifyDataSetChanged();

                    mChooseListener.onChooseChild(childInfo,groupPosition);
                }
            }
        });

        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take click events from the list.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public interface ChooseListener{
        void onRemoveChild(ColleagueInfo childInfo, int groupPosition);
        void onChooseChild(ColleagueInfo childInfo, int groupPosition);
        void onRemoveGroup(ColleagueGroupInfo colleagueGroupInfo, int groupPosition);
        void onChooseGroup(ColleagueGroupInfo colleagueGroupInfo, int groupPosition);

    }
}
