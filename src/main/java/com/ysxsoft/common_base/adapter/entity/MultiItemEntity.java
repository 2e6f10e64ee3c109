package com.ysxsoft.common_base.adapter.entity;

/**
 * A row of a list with several item layouts (part of the maker's base library, written here from
 * its callers): the type picks the layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
