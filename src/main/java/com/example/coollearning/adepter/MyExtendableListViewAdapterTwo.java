/*
 * Feeds an ExpandableListView from a list of catalogue groups. Each group row shows its name and
 * title. Each child row either shows text or, when that child has its own children, hosts a nested
 * ExpandableListView backed by MyExtendableListViewAdapterFour. Taps on a text row and ids
 * reported by a nested adapter both end in the one OnDeleteListener, so setOnDeleteListener has to
 * be called before rows can be tapped.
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

import java.util.List;

/**
 * 目录树第二层：组为 ChildListBeanXXXX，子项为 ChildListBeanXXX；有下级的子项内嵌
 * MyExtendableListViewAdapterFour，点到的 id 经 OnDeleteListener 往上传。
 */
public class MyExtendableListViewAdapterTwo extends BaseExpandableListAdapter {

    /**
     * Held by reference, not copied: counts and rows read it on each call, so the caller's edits
     * show after notifyDataSetChanged.
     */
    private final List<CatalogueBean.DataBean.ChildListBeanXXXX> jsonBeans;
    private final Context mcontext;
    private OnDeleteListener mOnDeleteListener;

    public MyExtendableListViewAdapterTwo(Context context, List<CatalogueBean.DataBean.ChildListBeanXXXX> jsonBeans) {
        this.mcontext = context;
        this.jsonBeans = jsonBeans;
    }

    @Override
    public int getGroupCount() {
        return jsonBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose childList is null counts as having no children, so the result is 0 instead
        // of an exception.
        List<CatalogueBean.DataBean.ChildListBeanXXXX.ChildListBeanXXX> children = jsonBeans.get(groupPosition).getChildList();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return jsonBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads the group's childList without a null check; the list view only asks for positions
        // below getChildrenCount.
        return jsonBeans.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they stay tied to a group only while the list order does not
        // change.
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

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when the list passes no recycled row; a recycled row is refilled below
            // with this group's text.
            convertView = View.inflate(mcontext, R.layout.dispatch_item, null);
        }
        TextView tvTitle = convertView.findViewById(R.id.label_group_normal);
        // The label is name, a space, then title: name "A" and title "B" give "A B", and a null
        // part prints as "null".
        tvTitle.setText(jsonBeans.get(groupPosition).getName() + " " + jsonBeans.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent with attachToRoot false, so the row gets the parent's layout
            // params while the list itself adds it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_item, parent, false);
        }
        ExpandableListView expandableListView = convertView.findViewById(R.id.expandableListView);
        TextView textPhone = convertView.findViewById(R.id.text_phone);
        final CatalogueBean.DataBean.ChildListBeanXXXX.ChildListBeanXXX child = jsonBeans.get(groupPosition).getChildList().get(childPosition);
        // Any non-null childList, even an empty one, switches the row to the nested list; only
        // null shows the plain text.
        if (child.getChildList() != null) {
            textPhone.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);
            // A new nested adapter is built on every bind, so a recycled row never keeps a
            // previous child's subtree.
            MyExtendableListViewAdapterFour adapterTree = new MyExtendableListViewAdapterFour(mcontext, child.getChildList());
            adapterTree.setOnDeleteListener(new MyExtendableListViewAdapterFour.OnDeleteListener() {
                @Override
                public void delete(String id) {
                    // Passes ids picked deeper in the tree up to this adapter's listener
                    // unchanged.
                    mOnDeleteListener.delete(id);
                }
            });
            expandableListView.setAdapter(adapterTree);
        } else {
            // Both visibilities are set in each branch because the row may be recycled from the
            // other kind.
            textPhone.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
            textPhone.setText(child.getName() + " " + child.getTitle());
        }
        // The listener is set on every bind, replacing the one a recycled row still carries.
        textPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns a null id into the text "null".
                mOnDeleteListener.delete(child.getId() + "");
            }
        });
        return convertView;
    }

    /**
     * Receives the id of a tapped catalogue node as text.
     */
    public interface OnDeleteListener {
        void delete(String id);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }
}
