/*
 * Adapts a two-level catalogue for an ExpandableListView, with chapters as groups and their
 * sections as children. Groups show their name and title, and their icon, colour and background
 * follow the expanded state. Children show their name and optional title, and the child whose
 * index equals pos is highlighted. The OnDeleteListener receives the group id and name plus a
 * child id and name. The child fields are empty when a group expands, and they hold the
 * highlighted child's values whenever that child is drawn or clicked. Clicking a child, or calling
 * setPos, moves pos and redraws the list.
 */
package com.example.coollearning.adepter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.bean.CatalogueTwoBean;
import com.ysxsoft.common_base.utils.ViewUtils;

import java.util.List;

public class MainExtendableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor stores the list reference it is given, so changes to that list appear after
     * notifyDataSetChanged.
     */
    List<CatalogueTwoBean.DataBean> jsonBeans;   //数据实体类
    private Context mcontext;
    private OnDeleteListener mOnDeleteListener;
    /**
     * Index of the highlighted child. It starts at 0, so each group's first child is highlighted
     * at first. It holds no group index, so the child at this index is highlighted in every
     * expanded group.
     */
    int pos = 0;

    public MainExtendableListViewAdapter(Context context, List<CatalogueTwoBean.DataBean> jsonBeans) {
        super();
        this.mcontext = context;
        this.jsonBeans = jsonBeans;
    }
    /**
     * Moves the highlight from outside and redraws. The redraw makes getChildView report the newly
     * highlighted child to the listener.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * 分组个数
     */
    @Override
    public int getGroupCount() {
        return jsonBeans.size();
    }
    /**
     * 子元素个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children.
        if (jsonBeans.get(groupPosition).getChildList() != null) {
            return jsonBeans.get(groupPosition).getChildList().size();
        } else {
            return 0;
        }
    }
    /**
     * 组元素
     */
    @Override
    public Object getGroup(int groupPosition) {
        return jsonBeans.get(groupPosition);
    }

    /**
     * 子元素
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return jsonBeans.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat from one group to the next.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Reports an expanded group with empty child fields only when the user expands it.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        // The framework bookkeeping runs first, then the listener gets the group with empty child
        // id and name.
        super.onGroupExpanded(groupPosition);
        // The screens expand the stored chapter before they set the listener.
        if (mOnDeleteListener != null) {
            // Joining with "" turns a null id or name into the text "null".
            mOnDeleteListener.delete(jsonBeans.get(groupPosition).getId() + "", jsonBeans.get(groupPosition).getName() + "","","");
        }
    }

    /**
     * 组元素布局
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // Inflates only when there is no recycled view; the holder saved in the tag lets later
        // calls skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_ex, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle =  view.findViewById(R.id.label_group_normal);
            groupViewHolder.line1= view.findViewById(R.id.line1);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        if (isExpanded) {  //根据展开或收起的状态，设置左边图标、文字颜色和背景
            ViewUtils.setLeft(mcontext,groupViewHolder.tvTitle,R.mipmap.drawer_next);
            groupViewHolder.tvTitle.setTextColor(mcontext.getResources().getColor(R.color.color_FECD04));
            groupViewHolder.line1.setBackground(mcontext.getResources().getDrawable(R.color.color_FAFAFA));
        } else {
            ViewUtils.setLeft(mcontext,groupViewHolder.tvTitle,R.mipmap.ex_ff);
            groupViewHolder.tvTitle.setTextColor(mcontext.getResources().getColor(R.color.color_333333));
            groupViewHolder.line1.setBackground(mcontext.getResources().getDrawable(R.color.colorWhite));
        }

        // A null title joined with "" becomes "null", so only the name is shown. For example, name
        // "Unit 1" with a null title shows "Unit 1 ".
        if((jsonBeans.get(groupPosition).getTitle()+"").equals("null")){
            groupViewHolder.tvTitle.setText(jsonBeans.get(groupPosition).getName() + " ");
        }else {
            groupViewHolder.tvTitle.setText(jsonBeans.get(groupPosition).getName() + " " + jsonBeans.get(groupPosition).getTitle());
        }

        return view;
    }

    /**
     * 子元素布局
     */
    @SuppressLint("NewApi")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (view == null) {
            // Inflates without a parent, so the layout's root parameters are not applied.
            view = View.inflate(mcontext, R.layout.item_item_ex, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = view.findViewById(R.id.tvTitle);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // title is the text "null" when the child has no title, and the branches below test for
        // that text.
        String title = ""+jsonBeans.get(groupPosition).getChildList().get(childPosition).getTitle();

        if(!title.equals("null")){
            childViewHolder.tvTitle.setText(jsonBeans.get(groupPosition).getChildList().get(childPosition).getName() + " " + jsonBeans.get(groupPosition).getChildList().get(childPosition).getTitle());
        }else {
            childViewHolder.tvTitle.setText("" + jsonBeans.get(groupPosition).getChildList().get(childPosition).getName());
        }

        // Drawing the highlighted child also reports it to the listener, so every redraw of that
        // row repeats the callback.
        if (pos == childPosition) {
            childViewHolder.tvTitle.setTextColor(mcontext.getResources().getColor(R.color.color_FECD04));
            if(!title.equals("null")){
                mOnDeleteListener.delete(jsonBeans.get(groupPosition).getId() + "", jsonBeans.get(groupPosition).getName() + "", jsonBeans.get(groupPosition).getChildList().get(childPosition).getId()+""
                        ,jsonBeans.get(groupPosition).getChildList().get(childPosition).getName() + " " + jsonBeans.get(groupPosition).getChildList().get(childPosition).getTitle());
            }else {
                mOnDeleteListener.delete(jsonBeans.get(groupPosition).getId() + "", jsonBeans.get(groupPosition).getName() + "", jsonBeans.get(groupPosition).getChildList().get(childPosition).getId()+""
                        ,jsonBeans.get(groupPosition).getChildList().get(childPosition).getName() + " ");
            }
        } else {
            childViewHolder.tvTitle.setTextColor(mcontext.getResources().getColor(R.color.color_333333));
        }

        childViewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is updated before the callback. The notifyDataSetChanged below then
                // recolours the rows, and getChildView reports the same child again while drawing
                // it.
                pos = childPosition;
                if(!title.equals("null")){
                    mOnDeleteListener.delete(jsonBeans.get(groupPosition).getId() + "", jsonBeans.get(groupPosition).getName() + "", jsonBeans.get(groupPosition).getChildList().get(childPosition).getId()+""
                            ,jsonBeans.get(groupPosition).getChildList().get(childPosition).getName() + " " + jsonBeans.get(groupPosition).getChildList().get(childPosition).getTitle());
                }else {
                    mOnDeleteListener.delete(jsonBeans.get(groupPosition).getId() + "", jsonBeans.get(groupPosition).getName() + "", jsonBeans.get(groupPosition).getChildList().get(childPosition).getId()+""
                            ,jsonBeans.get(groupPosition).getChildList().get(childPosition).getName() + " ");
                }
                notifyDataSetChanged();
            }
        });

        return view;
    }


    /**
     * 子元素是否可选
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so the list's own child click handling still applies alongside
        // the text click listener.
        return true;
    }


    /**
     * 存放组元素的ViewHolder
     */
    static class GroupViewHolder {
        TextView tvTitle;
        LinearLayout line1;
    }

    /**
     * 存放子元素的ViewHolder
     */
    static class ChildViewHolder {
        TextView tvTitle;
    }

    public void setOnDeleteListener(OnDeleteListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }


    public interface OnDeleteListener {
        /**
         * childId and childName are empty strings when the call comes from a group expanding.
         */
        void delete(String id, String name,String childId,String childName);


    }

}
