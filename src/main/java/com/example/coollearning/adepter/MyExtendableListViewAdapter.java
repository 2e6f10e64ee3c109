/*
 * Shows the top level of a CatalogueBean catalogue in an ExpandableListView. Each DataBean is a
 * group titled by its name and title, and each entry in its child list is one child row. A child
 * that has children of its own is shown as a nested ExpandableListView, driven by a new
 * MyExtendableListViewAdapterTwo over a list holding only that child. A child without children is
 * shown as a plain text row. Ids picked in the nested level, and the id of a plain row, all go up
 * to the single OnDeleteListener set through setOnDeleteListener, so one caller receives picks
 * from every depth.
 */
package com.example.coollearning.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.bean.CatalogueBean;

import java.util.ArrayList;
import java.util.List;

//简单说就是使用BaseExpandableListAdapter 分别为组元素和子元素设置点击事件
public class MyExtendableListViewAdapter extends BaseExpandableListAdapter {

    List<CatalogueBean.DataBean> jsonBeans;       //定义集合用来存数据
    private Context mcontext;

    //定义构造方法，把context和数据源传进来
    public MyExtendableListViewAdapter(Context context, List<CatalogueBean.DataBean> jsonBeans) {
        this.mcontext = context;
        this.jsonBeans = jsonBeans;
    }


    //定义父元素总共有多少个
    @Override
    public int getGroupCount() {
        return jsonBeans.size();
    }

    //定义对应子元素对应的父元素有多少个子元素
    @Override
    public int getChildrenCount(int groupPosition) {
        // No null check is made here, so every DataBean needs a non-null child list, or size()
        // fails.
        return jsonBeans.get(groupPosition).getChildList().size();
    }

    //定义返回对应索引的父元素
    @Override
    public Object getGroup(int groupPosition) {
        return jsonBeans.get(groupPosition);
    }

    //定义返回对应索引的父元素的子元素
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return jsonBeans.get(groupPosition).getChildList().get(childPosition);
    }

    //定义返回父元素的ID，也就是在集合中的索引
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    //定义返回父元素的子元素的ID，也就是在所属集合中的索引
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    //定义返回父元素的id和子元素的id是否唯一
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //定义和设置父元素的显示效果
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder = null;
        // A recycled row already carries its GroupViewHolder as its tag, so views are looked up
        // only when a new row is inflated.
        if (convertView == null) {
            holder = new GroupViewHolder();

            //绑定要加载的布局文件
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.dispatch_item, parent, false);

            holder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);

            convertView.setTag(holder);

        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The title is the name and the title joined by one space. For example, name "1" and title
        // "Intro" read "1 Intro".
        holder.tvTitle.setText(jsonBeans.get(groupPosition).getName() + " " + jsonBeans.get(groupPosition).getTitle());
        return convertView;

    }

    //定义和设置子元素的显示效果
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder = null;

        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = View.inflate(mcontext, R.layout.child_item, null);    //绑定要加载的布局文件
            holder.expandableListView = (ExpandableListView) convertView.findViewById(R.id.expandableListView);
            holder.text_phone = convertView.findViewById(R.id.text_phone);
            convertView.setTag(holder);

        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // jsonBeans1 is this group's child list. The entry at childPosition decides which of the
        // two views is shown.
        List<CatalogueBean.DataBean.ChildListBeanXXXX> jsonBeans1 = jsonBeans.get(groupPosition).getChildList();

        // Both visibilities are set on every bind because a recycled row may still show the other
        // form from its previous child.
        if (jsonBeans.get(groupPosition).getChildList().get(childPosition).getChildList() != null) {
            holder.text_phone.setVisibility(View.GONE);
            holder.expandableListView.setVisibility(View.VISIBLE);
        } else {
            holder.text_phone.setVisibility(View.VISIBLE);
            holder.expandableListView.setVisibility(View.GONE);
            holder.text_phone.setText(jsonBeans.get(groupPosition).getChildList().get(childPosition).getName() + " " + jsonBeans.get(groupPosition).getChildList().get(childPosition).getTitle());
        }
        // The nested adapter gets a new list holding only this child. Inside it, that child is the
        // single group and its own children are the rows. A new adapter is built on every bind,
        // even when the nested list stays hidden.
        List<CatalogueBean.DataBean.ChildListBeanXXXX> jsonBeans2 = new ArrayList<>();
        jsonBeans2.add(jsonBeans1.get(childPosition));
        MyExtendableListViewAdapterTwo adapterTree = new MyExtendableListViewAdapterTwo(mcontext, jsonBeans2);

        holder.expandableListView.setAdapter(adapterTree);

        // Returning false leaves expanding and collapsing to the nested ExpandableListView itself.
        holder.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
        // Returning true marks child clicks in the nested list as consumed.
        holder.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        // A final copy is needed because holder is reassigned above, and the anonymous listener
        // below can only capture effectively final locals.
        final ChildViewHolder finalHolder = holder;
        // Keep only one nested group expanded at a time
        holder.expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int count = adapterTree.getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        finalHolder.expandableListView.collapseGroup(i);
                    }
                }
            }
        });
        // Ids picked in the nested level are forwarded unchanged to this adapter's listener.
        adapterTree.setOnDeleteListener(new MyExtendableListViewAdapterTwo.OnDeleteListener() {
            @Override
            public void delete(String s) {

                mOnDeleteListener.delete(s);
            }
        });


        holder.text_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain row reports its own id. The positions used are the ones captured when
                // the row was bound.
                mOnDeleteListener.delete(jsonBeans.get(groupPosition).getChildList().get(childPosition).getId());
            }
        });
        return convertView;

    }

    static class ChildViewHolder {
        ExpandableListView expandableListView;
        TextView text_phone;
    }

    static class GroupViewHolder {
        TextView tvTitle;
    }

    public interface OnDeleteListener {
        void delete(String id);
    }

    private MyExtendableListViewAdapter.OnDeleteListener mOnDeleteListener;

    public void setOnDeleteListener(MyExtendableListViewAdapter.OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }
}
