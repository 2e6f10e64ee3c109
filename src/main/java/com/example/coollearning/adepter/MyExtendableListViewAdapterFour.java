/*
 * Supplies the level just above MyExtendableListViewAdapterFive. Each ChildListBeanXX item is a
 * group titled by its name and title, and each entry in its child list is one row. A row whose
 * entry has children becomes a nested ExpandableListView, backed by a new
 * MyExtendableListViewAdapterFive over a one-item list. A row whose entry has no children is a
 * text row showing the name and title. Ids from Five's rows and from this adapter's own text rows
 * all reach the one OnDeleteListener set through setOnDeleteListener, so the caller sees picks
 * from both levels.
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
public class MyExtendableListViewAdapterFour extends BaseExpandableListAdapter {

    List<CatalogueBean.DataBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX> jsonBeans;       //定义集合用来存数据
    private Context mcontext;


    //定义构造方法，把context和数据源传进来
    public MyExtendableListViewAdapterFour(Context context, List<CatalogueBean.DataBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX> jsonBeans) {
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
        int count;
        // A null child list counts as zero rows instead of failing.
        if (jsonBeans.get(groupPosition).getChildList() != null) {
            count = jsonBeans.get(groupPosition).getChildList().size();
        } else {
            count = 0;
        }
        return count;
    }

    //定义返回对应索引的父元素
    @Override
    public Object getGroup(int groupPosition) {
        return jsonBeans.get(groupPosition);
    }

    //定义返回对应索引的父元素的子元素
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Expects a non-null child list. For a null list, getChildrenCount returns zero, so no row
        // index exists for it.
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

        MyExtendableListViewAdapterFour.GroupViewHolder holder = null;
        // Rows are reused: the holder is made once for each new view and afterwards read back from
        // its tag.
        if (convertView == null) {
            holder = new MyExtendableListViewAdapterFour.GroupViewHolder();

            //绑定要加载的布局文件
            convertView = View.inflate(mcontext, R.layout.dispatch_item, null);

            holder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);

            convertView.setTag(holder);

        } else {
            holder = (MyExtendableListViewAdapterFour.GroupViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(jsonBeans.get(groupPosition).getName() + " " + jsonBeans.get(groupPosition).getTitle());


        return convertView;

    }

    //定义和设置子元素的显示效果
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        MyExtendableListViewAdapterFour.ChildViewHolder holder = null;

        if (convertView == null) {
            holder = new MyExtendableListViewAdapterFour.ChildViewHolder();
            // item_child_item holds both forms of a row, a nested ExpandableListView and a text
            // view. The bind below shows exactly one of them.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_item, parent, false);
            holder.expandableListView = (ExpandableListView) convertView.findViewById(R.id.expandableListView);
            holder.text_phone = convertView.findViewById(R.id.text_phone);
            convertView.setTag(holder);

        } else {
            holder = (MyExtendableListViewAdapterFour.ChildViewHolder) convertView.getTag();
        }
        List<CatalogueBean.DataBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX> jsonBeans1 = jsonBeans.get(groupPosition).getChildList();

        // An entry with its own child list shows the nested list. Otherwise the text row shows;
        // for example, name "2" and title "Setup" read "2 Setup". Both visibilities are set every
        // time because a recycled row may still show the other form.
        if (jsonBeans.get(groupPosition).getChildList().get(childPosition).getChildList() != null) {
            holder.text_phone.setVisibility(View.GONE);
            holder.expandableListView.setVisibility(View.VISIBLE);
        } else {
            holder.text_phone.setVisibility(View.VISIBLE);
            holder.expandableListView.setVisibility(View.GONE);
            holder.text_phone.setText(jsonBeans.get(groupPosition).getChildList().get(childPosition).getName() + " " + jsonBeans.get(groupPosition).getChildList().get(childPosition).getTitle());
        }
        // Wrapping the one entry in a new list makes it the only group of the nested Five adapter,
        // whose rows are that entry's children. The adapter is rebuilt on each bind, even when the
        // nested list stays hidden.
        List<CatalogueBean.DataBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX> jsonBeans2 = new ArrayList<>();
        jsonBeans2.add(jsonBeans1.get(childPosition));
        MyExtendableListViewAdapterFive adapterTree = new MyExtendableListViewAdapterFive(mcontext, jsonBeans2);

        holder.expandableListView.setAdapter(adapterTree);

        // Returning false lets the nested list expand or collapse the group itself.
        holder.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
        // Returning true consumes child clicks in the nested list. Five's rows report ids through
        // click listeners on their own text views.
        holder.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        // holder is reassigned above, so this final copy is what the anonymous listener is able to
        // capture.
        final MyExtendableListViewAdapterFour.ChildViewHolder finalHolder = holder;
        // Keep only one nested group expanded at a time
        holder.expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Five's getGroupCount returns its list size, which is 1 for the list built above.
                // The loop therefore visits only group 0, the group being expanded.
                int count = adapterTree.getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        finalHolder.expandableListView.collapseGroup(i);
                    }
                }
            }
        });
        // Ids from the nested level are forwarded unchanged; Five has already converted them to
        // Strings.
        adapterTree.setOnDeleteListener(new MyExtendableListViewAdapterFive.OnDeleteListener() {
            @Override
            public void delete(String s) {
                mOnDeleteListener.delete(s);
            }
        });

        holder.text_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same String conversion as Five, for an entry with no children. The
                // positions are the ones captured at bind time.
                mOnDeleteListener.delete(jsonBeans.get(groupPosition).getChildList().get(childPosition).getId() + "");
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

    private MyExtendableListViewAdapterFour.OnDeleteListener mOnDeleteListener;

    public void setOnDeleteListener(MyExtendableListViewAdapterFour.OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }
}
