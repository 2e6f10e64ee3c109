/*
 * Supplies the deepest level of the catalogue shown here. Each ChildListBeanX item is a group
 * titled by its name and title, and each entry in its child list is a row inflated from item_text.
 * Group views come from dispatch_item, and both kinds of view cache their TextView in a holder
 * stored as the view's tag. Tapping a row's text view passes that entry's id, converted to a
 * String, to the OnDeleteListener set through setOnDeleteListener. MyExtendableListViewAdapterFour
 * forwards these ids upward.
 */
package com.example.coollearning.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.bean.CatalogueBean;

import java.util.List;

//简单说就是使用BaseExpandableListAdapter 分别为组元素和子元素设置点击事件
public class MyExtendableListViewAdapterFive extends BaseExpandableListAdapter {
    private Context mcontext;
    List<CatalogueBean.DataBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX> jsonBeans;       //定义集合用来存数据


    //定义构造方法，把context和数据源传进来
    public MyExtendableListViewAdapterFive(Context context, List<CatalogueBean.DataBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX> jsonBeans) {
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
        // A missing child list counts as zero rows instead of failing.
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
        // Expects a non-null child list. For a null list, getChildrenCount reports zero, so no row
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

        MyExtendableListViewAdapterFive.GroupViewHolder holder = null;
        // A new view is built only when none is recycled. Otherwise the holder is read back from
        // the tag set below.
        if (convertView == null) {
            holder = new MyExtendableListViewAdapterFive.GroupViewHolder();

            //绑定要加载的布局文件
            convertView = View.inflate(mcontext, R.layout.dispatch_item, null);

            holder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);

            convertView.setTag(holder);

        } else {
            holder = (MyExtendableListViewAdapterFive.GroupViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(jsonBeans.get(groupPosition).getName() + " " + jsonBeans.get(groupPosition).getTitle());


        return convertView;

    }

    //定义和设置子元素的显示效果
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        MyExtendableListViewAdapterFive.ChildViewHolder holder = null;

        if (convertView == null) {
            holder = new MyExtendableListViewAdapterFive.ChildViewHolder();
            // Inflating against parent with attachToRoot false applies the layout's parameters
            // without adding the view, because the list adds the view itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            holder.text_phone = convertView.findViewById(R.id.text_phone);
            convertView.setTag(holder);

        } else {
            holder = (MyExtendableListViewAdapterFive.ChildViewHolder) convertView.getTag();
        }


        // The listener is replaced on every bind, so a recycled row reports the entry it now shows
        // rather than its previous one.
        holder.text_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string converts the id to a String whatever type getId
                // returns, matching delete(String).
                mOnDeleteListener.delete(jsonBeans.get(groupPosition).getChildList().get(childPosition).getId() + "");
            }
        });
        return convertView;

    }


    static class ChildViewHolder {
        TextView text_phone;
    }

    static class GroupViewHolder {
        TextView tvTitle;
    }

    public interface OnDeleteListener {
        void delete(String id);
    }

    private MyExtendableListViewAdapterFive.OnDeleteListener mOnDeleteListener;

    public void setOnDeleteListener(MyExtendableListViewAdapterFive.OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

}
