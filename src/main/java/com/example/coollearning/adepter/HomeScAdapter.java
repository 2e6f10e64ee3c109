/*
 * Adapts library records for a list, but item count and item ids come from the list handed to the
 * two-argument constructor rather than the adapter's own data. The layout-id constructor leaves
 * that list empty, so such an adapter reports zero items.
 */
package com.example.coollearning.adepter;

import android.content.Context;

import com.example.coollearning.R;
import com.example.coollearning.bean.IndexLibraryBean;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeScAdapter extends BaseQuickAdapter<IndexLibraryBean.ResultBean.RecordsBean, BaseViewHolder> {
    private List<IndexLibraryBean.ResultBean.RecordsBean> list = new ArrayList<>();
    Context context;

    public HomeScAdapter(int layoutResId, List<IndexLibraryBean.ResultBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The base adapter gets null data while this list drives getItemCount and getItemId, so the
     * list passed here must not be null.
     */
    public HomeScAdapter(List<IndexLibraryBean.ResultBean.RecordsBean> list, Context context) {
        super(R.layout.item_home_list1, null);
        this.list = list;
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexLibraryBean.ResultBean.RecordsBean item) {

    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Record ids must be numeric strings. For example, "42" gives 42, while a non-numeric id
        // throws NumberFormatException.
        return Integer.parseInt(list.get(position).getId());
    }

}
